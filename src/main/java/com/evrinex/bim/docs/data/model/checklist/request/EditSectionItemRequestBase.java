/*
 * Holds the one EditSectionItemRequestData of a request, rejecting null, and compares, hashes and
 * prints by that value.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class EditSectionItemRequestBase extends EditSectionItemRequest {
  private final EditSectionItemRequestData data;

  EditSectionItemRequestBase(
      EditSectionItemRequestData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public EditSectionItemRequestData getData() {
    return data;
  }

  /**
   * Delegates to the data object's equals, against any EditSectionItemRequest.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionItemRequest) {
      EditSectionItemRequest that = (EditSectionItemRequest) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  /**
   * With one field the hash is 1000003 ^ data.hashCode(); a data hash of 5 gives 1000006.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionItemRequest{"
        + "data=" + data
        + "}";
  }
}
