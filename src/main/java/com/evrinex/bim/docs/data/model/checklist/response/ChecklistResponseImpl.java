/*
 * Immutable value implementation of ChecklistResponse that stores the checklist entity and its
 * optional included records. The constructor requires the checklist, and the getters return the
 * stored references unchanged. equals, hashCode and toString cover both fields.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
abstract class ChecklistResponseImpl extends ChecklistResponse {
  private final com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2 checklist;
  private final java.util.List<com.evrinex.bim.docs.data.model.checklist.response.IncludedItem> includedItems;

  /**
   * There is no pagination metadata here. A null checklist throws NullPointerException, while
   * includedItems may be null.
   */
  ChecklistResponseImpl(
      com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2 checklist,
      @Nullable java.util.List<com.evrinex.bim.docs.data.model.checklist.response.IncludedItem> includedItems) {
    if (checklist == null) {
      throw new NullPointerException("Null checklist");
    }
    this.checklist = checklist;
    this.includedItems = includedItems;
  }

  /**
   * Keeps the "data" key on the getter even though the field is named checklist.
   */
  @SerializedName("data")
  @Override
  public com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2 getChecklist() {
    return checklist;
  }

  @SerializedName("included")
  @Nullable
  @Override
  public java.util.List<com.evrinex.bim.docs.data.model.checklist.response.IncludedItem> getIncluded() {
    return includedItems;
  }

  @Override
  public String toString() {
    return "ChecklistResponse{"
        + "checklist=" + checklist + ", "
        + "includedItems=" + includedItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two responses are equal when their checklists are equal and their included lists are either
    // both null or equal element by element in order, as List.equals defines.
    if (o instanceof ChecklistResponse) {
      ChecklistResponse that = (ChecklistResponse) o;
      return (this.checklist.equals(that.getChecklist()))
           && ((this.includedItems == null) ? (that.getIncluded() == null) : this.includedItems.equals(that.getIncluded()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null included list hashes as 0, so it differs from an empty list, whose hash is 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.checklist.hashCode();
    h$ *= 1000003;
    h$ ^= (includedItems == null) ? 0 : this.includedItems.hashCode();
    return h$;
  }

}
