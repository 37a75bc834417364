/*
 * Immutable value holder for the error carried by a checklist signature: a non-null status string,
 * an Integer code and a title. Equality, hashing and toString cover all three, in that order.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SignatureError extends SignatureError {

  private final String status;
  private final Integer code;
  private final String title;

  $$AutoValue_SignatureError(
      String status,
      Integer code,
      String title) {
    // Checks run status, code, title in turn, so the first missing value is the one named in the
    // NullPointerException. An empty string passes.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @SerializedName("status")
  @Override
  public String getStatus() {
    return status;
  }

  @SerializedName("code")
  @Override
  public Integer getCode() {
    return code;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SignatureError) {
      SignatureError that = (SignatureError) o;
      // code is compared with Integer.equals, so it matches by value rather than by object
      // identity.
      return (this.status.equals(that.getStatus()))
          && (this.code.equals(that.getCode()))
          && (this.title.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode is the number itself, so a code of 404 mixes in as 404 at the second step.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.code.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SignatureError{"
        + "status=" + status + ", "
        + "code=" + code + ", "
        + "title=" + title
        + "}";
  }

}
