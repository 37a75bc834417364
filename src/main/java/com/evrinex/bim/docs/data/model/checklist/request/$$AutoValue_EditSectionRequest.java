/*
 * Immutable value holding one required EditSectionRequestData, with equality, hashing and text
 * form based only on that payload, while the subclasses add Gson and Parcel support.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class $$AutoValue_EditSectionRequest extends EditSectionRequest {

  private final EditSectionRequestData data;

  $$AutoValue_EditSectionRequest(
      EditSectionRequestData data) {
    // Rejecting null here lets equals and hashCode dereference data with no further checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public EditSectionRequestData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionRequest) {
      EditSectionRequest that = (EditSectionRequest) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionRequest{"
        + "data=" + data
        + "}";
  }

}
