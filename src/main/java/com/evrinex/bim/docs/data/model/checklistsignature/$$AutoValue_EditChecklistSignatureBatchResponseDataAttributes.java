/*
 * Immutable value holder for one batch entry: a non-null Integer instanceId plus a non-null
 * response payload. The payload is stored as data but exposed by getUpdate() under the JSON name
 * update. Equality, hashing and toString use both values, and toString labels the payload data.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_EditChecklistSignatureBatchResponseDataAttributes extends EditChecklistSignatureBatchResponseDataAttributes {

  private final Integer instanceId;
  private final EditChecklistSignatureResponseData data;

  $$AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
      Integer instanceId,
      EditChecklistSignatureResponseData data) {
    // The null checks run in parameter order, so when both values are null the exception names
    // instanceId.
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public Integer getInstanceId() {
    return instanceId;
  }

  @SerializedName("update")
  @Override
  public EditChecklistSignatureResponseData getUpdate() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureBatchResponseDataAttributes) {
      EditChecklistSignatureBatchResponseDataAttributes that =
          (EditChecklistSignatureBatchResponseDataAttributes) o;
      // Integer.equals compares numeric value, so equal numbers match even when they are different
      // Integer objects.
      return (this.instanceId.equals(that.getInstanceId()))
          && (this.data.equals(that.getUpdate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.instanceId.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureBatchResponseDataAttributes{"
        + "instanceId=" + instanceId + ", "
        + "data=" + data
        + "}";
  }

}
