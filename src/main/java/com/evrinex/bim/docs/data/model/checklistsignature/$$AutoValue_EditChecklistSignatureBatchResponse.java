/*
 * Immutable value holder for a batch edit response that wraps one non-null data object. Equality,
 * hashing and the text form all come from that object.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

abstract class $$AutoValue_EditChecklistSignatureBatchResponse extends EditChecklistSignatureBatchResponse {

  private final EditChecklistSignatureBatchResponseData data;

  $$AutoValue_EditChecklistSignatureBatchResponse(
      EditChecklistSignatureBatchResponseData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public EditChecklistSignatureBatchResponseData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EditChecklistSignatureBatchResponse, not only this class, and compares through
    // getData().
    if (o instanceof EditChecklistSignatureBatchResponse) {
      EditChecklistSignatureBatchResponse that = (EditChecklistSignatureBatchResponse) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Yields 1000003 ^ data.hashCode(); for example, a data hash of 0 gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureBatchResponse{"
        + "data=" + data
        + "}";
  }

}
