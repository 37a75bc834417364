/*
 * Immutable attributes of a checklist to be created: title, scheduled date, assignee list and
 * location, any of which may be null. In equality a null field matches only another null, and in
 * the hash it counts as 0.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_CreateChecklistAttributes extends CreateChecklistAttributes {
  private final String title;
  private final String scheduledDate;
  private final List<CreateChecklistAssignee> assignees;
  private final String location;

  $$AutoValue_CreateChecklistAttributes(
      @Nullable String title,
      @Nullable String scheduledDate,
      @Nullable List<CreateChecklistAssignee> assignees,
      @Nullable String location) {
    this.title = title;
    this.scheduledDate = scheduledDate;
    // The list is stored as passed, not copied, so later changes to it show through getAssignees
    // and alter equality and hash.
    this.assignees = assignees;
    this.location = location;
  }

  @Nullable
  @Override
  public List<CreateChecklistAssignee> getAssignees() {
    return assignees;
  }

  @Nullable
  @Override
  public String getLocation() {
    return location;
  }

  @Nullable
  @Override
  public String getScheduledDate() {
    return scheduledDate;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  /**
   * Fields are compared in the order title, scheduledDate, assignees, location, stopping at the
   * first difference; assignee lists must match element by element and in the same order, as
   * List.equals requires.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistAttributes) {
      CreateChecklistAttributes that = (CreateChecklistAttributes) o;
      return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.scheduledDate == null ? that.getScheduledDate() == null : this.scheduledDate.equals(that.getScheduledDate()))
           && (this.assignees == null ? that.getAssignees() == null : this.assignees.equals(that.getAssignees()))
           && (this.location == null ? that.getLocation() == null : this.location.equals(that.getLocation()));
    }
    return false;
  }

  /**
   * Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping; with all
   * four null the result comes only from the repeated multiplications.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (scheduledDate == null) ? 0 : this.scheduledDate.hashCode();
    h *= 1000003;
    h ^= (assignees == null) ? 0 : this.assignees.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : this.location.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateChecklistAttributes{"
        + "title=" + title + ", "
        + "scheduledDate=" + scheduledDate + ", "
        + "assignees=" + assignees + ", "
        + "location=" + location
        + "}";
  }
}
