/*
 * Wraps one required JsonElementStringWrapper field, named callouts but read through
 * getCalloutLink, and delegates equality and hashing to it.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CalloutResponse extends CalloutResponse {

  private final JsonElementStringWrapper callouts;

  $$AutoValue_CalloutResponse(
      JsonElementStringWrapper callouts) {
    if (callouts == null) {
      throw new NullPointerException("Null callouts");
    }
    this.callouts = callouts;
  }

  /**
   * dm_calloutlink is the same key the Gson adapter writes and reads.
   */
  @SerializedName("dm_calloutlink")
  @Override
  public JsonElementStringWrapper getCalloutLink() {
    return callouts;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalloutResponse) {
      CalloutResponse that = (CalloutResponse) o;
      return (this.callouts.equals(that.getCalloutLink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1000003 ^ callouts.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.callouts.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CalloutResponse{"
         + "callouts=" + callouts
        + "}";
  }

}
