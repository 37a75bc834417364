/*
 * Immutable value implementation of ChecklistPermissionResponse that pairs optional pagination
 * metadata with a required permission record. equals, hashCode and toString are defined over both
 * fields.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
abstract class ChecklistPermissionResponseImpl extends ChecklistPermissionResponse {
  private final com.evrinex.bim.docs.data.model.base.PaginationMetadata meta;
  private final com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermission data;

  /**
   * Throws NullPointerException if data is null, so getData on an instance never returns null;
   * meta is stored unchecked.
   */
  ChecklistPermissionResponseImpl(
      @Nullable com.evrinex.bim.docs.data.model.base.PaginationMetadata meta,
      com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermission data) {
    this.meta = meta;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  @Nullable
  public com.evrinex.bim.docs.data.model.base.PaginationMetadata getPaginationMetadata() {
    return meta;
  }

  @Override
  public com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermission getData() {
    return data;
  }

  @Override
  public String toString() {
    return "ChecklistPermissionResponse{"
        + "meta=" + meta + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ChecklistPermissionResponse through its getters. Metadata matches when
    // both sides are null or meta.equals agrees, and data must also be equal.
    if (o instanceof ChecklistPermissionResponse) {
      ChecklistPermissionResponse that = (ChecklistPermissionResponse) o;
      return ((this.meta == null) ? (that.getPaginationMetadata() == null) : this.meta.equals(that.getPaginationMetadata()))
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and xors in that field's hash, using
    // 0 for a null meta. This stays consistent with equals because both use the same two fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : this.meta.hashCode();
    h$ *= 1000003;
    h$ ^= this.data.hashCode();
    return h$;
  }

}
