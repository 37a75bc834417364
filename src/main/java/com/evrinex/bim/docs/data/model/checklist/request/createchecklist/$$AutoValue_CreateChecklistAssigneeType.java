/*
 * Immutable wrapper for an Integer assignee type id that must not be null, compared by value.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

abstract class $$AutoValue_CreateChecklistAssigneeType extends CreateChecklistAssigneeType {
  private final Integer id;

  $$AutoValue_CreateChecklistAssigneeType(
      Integer id) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public Integer getId() {
    return id;
  }

  /**
   * Uses Integer.equals, so ids compare by numeric value, not by reference.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistAssigneeType) {
      CreateChecklistAssigneeType that = (CreateChecklistAssigneeType) o;
      return (this.id.equals(that.getId()));
    }
    return false;
  }

  /**
   * The hash is 1000003 ^ id.hashCode(); for id 5 that is 1000006, and two types with the same id
   * hash alike.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateChecklistAssigneeType{"
        + "id=" + id
        + "}";
  }
}
