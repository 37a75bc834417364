/*
 * Base holder for checklist template metadata: two nullable Integer counts, with toString, equals
 * and hashCode that allow null. Subclasses above it add reading from a Cursor, conversion to
 * ContentValues and Gson JSON, all using the two fields stored here.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked", "deprecation"})
abstract class $$$$AutoValue_ChecklistTemplateMeta extends ChecklistTemplateMeta {

  private final Integer totalItems;
  private final Integer totalSections;

  // There are no null checks, so either or both counts may be null, for example when a cursor
  // column is missing or a JSON key is absent.
  $$$$AutoValue_ChecklistTemplateMeta(
      @Nullable Integer totalItems,
      @Nullable Integer totalSections) {
    this.totalItems = totalItems;
    this.totalSections = totalSections;
  }

  @SuppressWarnings("mutable")
  @Nullable
  @Override
  public Integer getTotalItems() {
    return totalItems;
  }

  @SuppressWarnings("mutable")
  @Nullable
  @Override
  public Integer getTotalSections() {
    return totalSections;
  }

  @Override
  public String toString() {
    return "ChecklistTemplateMeta{"
        + "totalItems=" + totalItems + ", "
        + "totalSections=" + totalSections
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistTemplateMeta) {
      ChecklistTemplateMeta that = (ChecklistTemplateMeta) o;
      // Two null counts are equal, but null and 0 are not equal, because the null branch requires
      // the other value to be null too.
      return ((this.totalItems == null) ? (that.getTotalItems() == null) : this.totalItems.equals(that.getTotalItems()))
           && ((this.totalSections == null) ? (that.getTotalSections() == null) : this.totalSections.equals(that.getTotalSections()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null count adds 0, and so does an Integer 0, so null and 0 give the same hash while equals
    // still tells them apart.
    int h = 1;
    h *= 1000003;
    h ^= (totalItems == null) ? 0 : this.totalItems.hashCode();
    h *= 1000003;
    h ^= (totalSections == null) ? 0 : this.totalSections.hashCode();
    return h;
  }

}
