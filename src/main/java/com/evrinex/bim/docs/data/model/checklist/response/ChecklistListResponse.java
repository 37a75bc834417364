/*
 * Holds the fields of a paged checklist list: optional pagination metadata, a required list of
 * checklists, and an optional list of included records. It provides value equality, hashing and a
 * text form, comparing through the parent type's getters so that other subtypes with the same
 * values count as equal.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class ChecklistListResponse extends ChecklistListResponse2 {

  private final PaginationMetadata meta;

  private final List<ChecklistEntity2> checklistList;

  private final List<IncludedItem> includedItems;

  ChecklistListResponse(
      @Nullable PaginationMetadata meta,
      List<ChecklistEntity2> checklistList,
      @Nullable List<IncludedItem> includedItems) {
    this.meta = meta;
    // Only the checklist list is required. A null here throws a NullPointerException with "Null
    // checklistList", while meta and includedItems may be null.
    Objects.requireNonNull(checklistList, "Null checklistList");
    this.checklistList = checklistList;
    this.includedItems = includedItems;
  }

  @Override
  @SerializedName("included")
  @Nullable
  public List<IncludedItem> getIncluded() {
    return includedItems;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistListResponse2) {
      ChecklistListResponse2 that = (ChecklistListResponse2) o;
      // Each nullable field is compared with a null-aware check, and the required list is compared
      // directly with equals.
      return (meta == null ? that.getPaginationMetadata() == null : meta.equals(that.getPaginationMetadata()))
          && checklistList.equals(that.getData())
          && (includedItems == null ? that.getIncluded() == null : includedItems.equals(that.getIncluded()));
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
    // Each field in turn is folded in with multiply-by-1000003 and XOR. Overflow wraps silently,
    // and a null field contributes 0.
    int h = (((meta == null ? 0 : meta.hashCode()) ^ 1000003) * 1000003 ^ checklistList.hashCode()) * 1000003;
    return h ^ (includedItems != null ? includedItems.hashCode() : 0);
  }

  @Override
  @SerializedName("data")
  public List<ChecklistEntity2> getData() {
    return checklistList;
  }

  @Override
  public String toString() {
    return "ChecklistListResponse{meta=" + meta + ", checklistList=" + checklistList + ", includedItems="
        + includedItems + "}";
  }
}
