/*
 * Holds the top-level reply, which wraps one required UserMe under the JSON key "data"; equality
 * and hashing follow that object.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

abstract class AbstractUserMeResponse extends UserMeResponse {
  private final UserMe data;

  AbstractUserMeResponse(
      UserMe data) {
    // If the reply has no "data" key, or has null there, the adapter passes null here and reading
    // fails with NullPointerException.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @com.google.gson.annotations.SerializedName("data")
  @Override
  public UserMe getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserMeResponse) {
      UserMeResponse that = (UserMeResponse) o;
      return this.data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "UserMeResponse{"
        + "data=" + data
        + "}";
  }
}
