/*
 * Immutable value implementation of EditSectionResponse. It mirrors EditSectionItemResponseImpl
 * but holds a section entity instead of a section item, and both fields are optional.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
abstract class EditSectionResponseImpl extends EditSectionResponse {
  private final com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity data;
  private final java.util.List<com.evrinex.bim.docs.data.model.error.BimFieldError> errors;

  /**
   * Stores both arguments unchecked, so every combination of present and absent data and errors is
   * a valid instance.
   */
  EditSectionResponseImpl(
      @Nullable com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity data,
      @Nullable java.util.List<com.evrinex.bim.docs.data.model.error.BimFieldError> errors) {
    this.data = data;
    this.errors = errors;
  }

  @Nullable
  @Override
  public com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity getData() {
    return data;
  }

  @Nullable
  @Override
  public java.util.List<com.evrinex.bim.docs.data.model.error.BimFieldError> getErrors() {
    return errors;
  }

  @Override
  public String toString() {
    return "EditSectionResponse{"
        + "data=" + data + ", "
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Null-safe field comparison: null equals only null, otherwise the stored value's equals
    // decides. The other object may be any EditSectionResponse.
    if (o instanceof EditSectionResponse) {
      EditSectionResponse that = (EditSectionResponse) o;
      return ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
           && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the two field hashes with the multiplier 1000003, counting null as 0, so hashCode
    // stays consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    h$ *= 1000003;
    h$ ^= (errors == null) ? 0 : this.errors.hashCode();
    return h$;
  }

}
