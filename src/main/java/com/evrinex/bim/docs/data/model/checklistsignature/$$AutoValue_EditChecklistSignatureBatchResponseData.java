/*
 * Immutable value holder that pairs a non-null string with a non-null attributes object. The
 * string is stored in the field type but exposed through getId(), and toString labels it type;
 * equality and hashing cover both values.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_EditChecklistSignatureBatchResponseData extends EditChecklistSignatureBatchResponseData {

  private final String type;
  private final EditChecklistSignatureBatchResponseDataAttributes attrs;

  $$AutoValue_EditChecklistSignatureBatchResponseData(
      String type,
      EditChecklistSignatureBatchResponseDataAttributes attrs) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Override
  public String getId() {
    return type;
  }

  /**
   * The annotation names the JSON key attributes, the same key the GsonTypeAdapter in
   * $AutoValue_EditChecklistSignatureBatchResponseData writes and reads itself.
   */
  @SerializedName("attributes")
  @Override
  public EditChecklistSignatureBatchResponseDataAttributes getAttributes() {
    return attrs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureBatchResponseData) {
      EditChecklistSignatureBatchResponseData that = (EditChecklistSignatureBatchResponseData) o;
      return (this.type.equals(that.getId()))
          && (this.attrs.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplication wraps on int overflow: with both hashes 0 the result is 1000003 * 1000003,
    // which wraps to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.attrs.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureBatchResponseData{"
        + "type=" + type + ", "
        + "attrs=" + attrs
        + "}";
  }

}
