/*
 * Immutable value implementation of ChecklistPermission holding pagination metadata, the record id
 * and its attributes. The constructor enforces which fields are required, and the getters hand
 * back the stored references. equals and hashCode use all three fields in the same order, so
 * objects that are equal by content also hash alike.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
abstract class ChecklistPermissionImpl extends ChecklistPermission {
  private final com.evrinex.bim.docs.data.model.base.PaginationMetadata meta;
  private final java.lang.String id;
  private final com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionAttributes attrs;

  /**
   * Checks id before attrs, so when both are null the exception names id; meta is the only field
   * allowed to be null.
   */
  ChecklistPermissionImpl(
      @Nullable com.evrinex.bim.docs.data.model.base.PaginationMetadata meta,
      java.lang.String id,
      com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionAttributes attrs) {
    this.meta = meta;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Override
  @Nullable
  public com.evrinex.bim.docs.data.model.base.PaginationMetadata getPaginationMetadata() {
    return meta;
  }

  @Override
  public java.lang.String getId() {
    return id;
  }

  /**
   * Keeps the JSON key "attributes" on the override, matching the abstract getter.
   */
  @SerializedName("attributes")
  @Override
  public com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionAttributes getAttributes() {
    return attrs;
  }

  @Override
  public String toString() {
    return "ChecklistPermission{"
        + "meta=" + meta + ", "
        + "id=" + id + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any ChecklistPermission with the same metadata (both null counts as equal), the
    // same id and equal attributes, where the stored attributes' own equals decides the last.
    if (o instanceof ChecklistPermission) {
      ChecklistPermission that = (ChecklistPermission) o;
      return ((this.meta == null) ? (that.getPaginationMetadata() == null) : this.meta.equals(that.getPaginationMetadata()))
           && (this.id.equals(that.getId()))
           && (this.attrs.equals(that.getAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With meta null, id hash i and attrs hash a, the result is ((1000003*1000003 ^ i) * 1000003)
    // ^ a, computed with int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : this.meta.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.attrs.hashCode();
    return h$;
  }

}
