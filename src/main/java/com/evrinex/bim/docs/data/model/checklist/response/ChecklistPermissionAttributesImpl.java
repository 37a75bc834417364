/*
 * Immutable value implementation of ChecklistPermissionAttributes. The constructor stores optional
 * pagination metadata and a required action list, and the getters return them as stored. equals,
 * hashCode and toString are defined over those two fields, so equal content gives equal objects
 * and equal hashes.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
abstract class ChecklistPermissionAttributesImpl extends ChecklistPermissionAttributes {
  private final com.evrinex.bim.docs.data.model.base.PaginationMetadata meta;
  private final java.util.List<java.lang.String> permittedActions;

  /**
   * meta may be null, but a null permittedActions throws NullPointerException before the object
   * exists.
   */
  ChecklistPermissionAttributesImpl(
      @Nullable com.evrinex.bim.docs.data.model.base.PaginationMetadata meta,
      java.util.List<java.lang.String> permittedActions) {
    this.meta = meta;
    if (permittedActions == null) {
      throw new NullPointerException("Null permittedActions");
    }
    this.permittedActions = permittedActions;
  }

  @Override
  @Nullable
  public com.evrinex.bim.docs.data.model.base.PaginationMetadata getPaginationMetadata() {
    return meta;
  }

  @Override
  public java.util.List<java.lang.String> getPermittedActions() {
    return permittedActions;
  }

  @Override
  public String toString() {
    return "ChecklistPermissionAttributes{"
        + "meta=" + meta + ", "
        + "permittedActions=" + permittedActions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChecklistPermissionAttributes, not only this class, and compares through the
    // getters; a null meta matches only null metadata on the other side.
    if (o instanceof ChecklistPermissionAttributes) {
      ChecklistPermissionAttributes that = (ChecklistPermissionAttributes) o;
      return ((this.meta == null) ? (that.getPaginationMetadata() == null) : this.meta.equals(that.getPaginationMetadata()))
           && (this.permittedActions.equals(that.getPermittedActions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each field and xors in that field's hash, with a null meta
    // counting as 0; the products wrap around int range.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : this.meta.hashCode();
    h$ *= 1000003;
    h$ ^= this.permittedActions.hashCode();
    return h$;
  }

}
