/*
 * Immutable value with an optional status string and an optional assignee list, whose equality and
 * hashing treat null as an ordinary value, so two instances with both fields null are equal.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;

import java.util.List;

abstract class $$AutoValue_EditSectionRequestAttributes extends EditSectionRequestAttributes {

  private final String status;

  private final List<ChecklistAssignee> assignees;

  $$AutoValue_EditSectionRequestAttributes(
      @Nullable String status,
      @Nullable List<ChecklistAssignee> assignees) {
    this.status = status;
    this.assignees = assignees;
  }

  @Nullable
  @Override
  public List<ChecklistAssignee> getAssignees() {
    return assignees;
  }

  @Nullable
  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionRequestAttributes) {
      EditSectionRequestAttributes that = (EditSectionRequestAttributes) o;
      // Each field matches when both sides are null or equal by equals; the list is compared with
      // List.equals, so element order matters.
      return (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
          && (this.assignees == null ? that.getAssignees() == null : this.assignees.equals(that.getAssignees()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null fields hash as 0; with both null the result is 1000003 times 1000003, which overflows
    // int to -721379959.
    int h = 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    h ^= (assignees == null) ? 0 : this.assignees.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionRequestAttributes{"
        + "status=" + status + ", "
        + "assignees=" + assignees
        + "}";
  }

}
