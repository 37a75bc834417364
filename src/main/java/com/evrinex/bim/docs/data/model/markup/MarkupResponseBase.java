/*
 * Stores the markup of a MarkupResponse and gives value equality. Two responses are equal when
 * their markups are equal, and the hash code is derived from the markup's hash.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.annotations.SerializedName;

abstract class MarkupResponseBase extends MarkupResponse {

  private final MarkupEntity markup;

  MarkupResponseBase(
      MarkupEntity markup) {
    // Rejecting null here is what makes reading a JSON response without "data" fail.
    if (markup == null) {
      throw new NullPointerException("Null markup");
    }
    this.markup = markup;
  }

  @SerializedName("data")
  @Override
  public MarkupEntity getMarkup() {
    return markup;
  }

  @Override
  public String toString() {
    return "MarkupResponse{"
        + "markup=" + markup
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarkupResponse) {
      MarkupResponse that = (MarkupResponse) o;
      return this.markup.equals(that.getMarkup());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.markup.hashCode();
    return h;
  }

}
