/*
 * Holds the two required strings of a callout entity, fileUrn and calloutsData, and gives it value
 * semantics, so equality, hashing and the string form all use both fields. Because the constructor
 * rejects null, the subclasses, the cursor and parcel readers, the Gson adapter and
 * AutoValueBuilder can only produce instances with two non-null strings.
 */
package com.evrinex.bim.docs.data.model.callout;

abstract class $$$$AutoValue_CalloutEntity extends CalloutEntity {

  private final String fileUrn;
  private final String calloutsData;

  $$$$AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    // Both fields are required. A null in the constructor fails at once, even when it comes from
    // createFromCursor or a Gson read that lacks a key.
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
    if (calloutsData == null) {
      throw new NullPointerException("Null calloutsData");
    }
    this.calloutsData = calloutsData;
  }

  /**
   * The SerializedName keys are the same ones the Gson adapter and the cursor columns use.
   */
  @com.google.gson.annotations.SerializedName("callouts_data")
  @Override
  public String getCalloutsData() {
    return calloutsData;
  }

  @com.google.gson.annotations.SerializedName("file_urn")
  @Override
  public String getFileUrn() {
    return fileUrn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CalloutEntity is compared through its getters, so an instance of another subclass with
    // the same two strings is equal.
    if (o instanceof CalloutEntity) {
      CalloutEntity that = (CalloutEntity) o;
      return (this.fileUrn.equals(that.getFileUrn()))
           && (this.calloutsData.equals(that.getCalloutsData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in as h = (h * 1000003) ^ field.hashCode(), with int overflow wrapping;
    // for field hashes a and b the result is ((1000003 ^ a) * 1000003) ^ b.
    int h = 1;
    h *= 1000003;
    h ^= this.fileUrn.hashCode();
    h *= 1000003;
    h ^= this.calloutsData.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CalloutEntity{"
         + "fileUrn=" + fileUrn + ", "
         + "calloutsData=" + calloutsData
        + "}";
  }

  /**
   * The setters reject null at once, so build only has to catch a field that was never set.
   */
  static final class AutoValueBuilder extends Builder {
    private String fileUrn;
    private String calloutsData;
    AutoValueBuilder() {
    }
    private AutoValueBuilder(CalloutEntity copy) {
      this.fileUrn = copy.getFileUrn();
      this.calloutsData = copy.getCalloutsData();
    }
    @Override
    public Builder setCalloutsData(String calloutsData) {
      if (calloutsData == null) {
        throw new NullPointerException("Null calloutsData");
      }
      this.calloutsData = calloutsData;
      return this;
    }
    @Override
    public Builder setFileUrn(String fileUrn) {
      if (fileUrn == null) {
        throw new NullPointerException("Null fileUrn");
      }
      this.fileUrn = fileUrn;
      return this;
    }
    @Override
    public CalloutEntity build() {
      // The names of unset fields are appended, each with a leading space; with neither set, the
      // message ends in " fileUrn calloutsData".
      String missing = "";
      if (this.fileUrn == null) {
        missing += " fileUrn";
      }
      if (this.calloutsData == null) {
        missing += " calloutsData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CalloutEntity(
          this.fileUrn,
          this.calloutsData);
    }
  }

}
