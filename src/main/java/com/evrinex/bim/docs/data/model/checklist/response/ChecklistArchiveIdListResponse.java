/*
 * Holds the fields of a paged list of checklist archive ids: optional pagination metadata and a
 * required list of archive id entities. It supplies value equality, hashing and a text form that
 * compare through the parent type's getters.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class ChecklistArchiveIdListResponse extends ChecklistArchiveIdListResponse2 {

  private final PaginationMetadata meta;

  private final List<ChecklistArchiveIdEntity> checklistArchiveIdList;

  ChecklistArchiveIdListResponse(
      @Nullable PaginationMetadata meta,
      List<ChecklistArchiveIdEntity> checklistArchiveIdList) {
    this.meta = meta;
    // The list is required: a null fails at once with a NullPointerException reading "Null
    // checklistArchiveIdList". A null meta is accepted.
    Objects.requireNonNull(checklistArchiveIdList, "Null checklistArchiveIdList");
    this.checklistArchiveIdList = checklistArchiveIdList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the ChecklistArchiveIdListResponse2 getters, so any instance of that
    // type with equal meta and list counts as equal.
    if (o instanceof ChecklistArchiveIdListResponse2) {
      ChecklistArchiveIdListResponse2 that = (ChecklistArchiveIdListResponse2) o;
      return (meta == null ? that.getPaginationMetadata() == null : meta.equals(that.getPaginationMetadata()))
          && checklistArchiveIdList.equals(that.getData());
    }
    return false;
  }

  @Override
  @Nullable
  public PaginationMetadata getPaginationMetadata() {
    return meta;
  }

  @Override
  public int hashCode() {
    // Mixes the fields with the multiplier 1000003 in wrapping int arithmetic. With null meta and
    // an empty list (hash 1), this is 1000003 * 1000003 wrapped to -721379959, XOR 1, giving
    // -721379960.
    return ((meta == null ? 0 : meta.hashCode()) ^ 1000003) * 1000003 ^ checklistArchiveIdList.hashCode();
  }

  /**
   * Exposed under the JSON name "data" even though the field is called checklistArchiveIdList.
   */
  @Override
  @SerializedName("data")
  public List<ChecklistArchiveIdEntity> getData() {
    return checklistArchiveIdList;
  }

  @Override
  public String toString() {
    return "ChecklistArchiveIdListResponse{meta=" + meta + ", checklistArchiveIdList=" + checklistArchiveIdList
        + "}";
  }
}
