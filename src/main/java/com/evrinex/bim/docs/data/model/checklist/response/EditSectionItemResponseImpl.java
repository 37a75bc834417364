/*
 * Immutable value implementation of EditSectionItemResponse storing the section item and the error
 * list, both optional. equals, hashCode and toString treat null as an ordinary value.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
abstract class EditSectionItemResponseImpl extends EditSectionItemResponse {
  private final com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem data;
  private final java.util.List<com.evrinex.bim.docs.data.model.error.BimFieldError> errors;

  /**
   * There are no null checks, so a response with neither data nor errors can still be constructed.
   */
  EditSectionItemResponseImpl(
      @Nullable com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem data,
      @Nullable java.util.List<com.evrinex.bim.docs.data.model.error.BimFieldError> errors) {
    this.data = data;
    this.errors = errors;
  }

  @Nullable
  @Override
  public com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem getData() {
    return data;
  }

  @Nullable
  @Override
  public java.util.List<com.evrinex.bim.docs.data.model.error.BimFieldError> getErrors() {
    return errors;
  }

  @Override
  public String toString() {
    return "EditSectionItemResponse{"
        + "data=" + data + ", "
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Each field matches when both sides are null or equals agrees, so a null error list never
    // matches an empty one.
    if (o instanceof EditSectionItemResponse) {
      EditSectionItemResponse that = (EditSectionItemResponse) o;
      return ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
           && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0; with data null and an empty error list, the hash is 1000003
    // squared (wrapped to int) xor 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    h$ *= 1000003;
    h$ ^= (errors == null) ? 0 : this.errors.hashCode();
    return h$;
  }

}
