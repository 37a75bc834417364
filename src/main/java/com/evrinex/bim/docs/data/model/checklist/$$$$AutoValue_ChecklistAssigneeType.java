/*
 * Immutable wrapper for one non-null integer id, with text form, equality and hash based on it.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$$$AutoValue_ChecklistAssigneeType extends ChecklistAssigneeType {

  private final Integer id;

  $$$$AutoValue_ChecklistAssigneeType(
      Integer id) {
    // Rejecting null here lets equals and hashCode use id without null checks.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public Integer getTypeId() {
    return id;
  }

  @Override
  public String toString() {
    return "ChecklistAssigneeType{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistAssigneeType) {
      ChecklistAssigneeType that = (ChecklistAssigneeType) o;
      return this.id.equals(that.getTypeId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For id 5: 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    h$ ^= id.hashCode();
    return h$;
  }

}
