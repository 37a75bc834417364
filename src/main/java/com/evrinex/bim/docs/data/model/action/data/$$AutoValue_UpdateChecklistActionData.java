/*
 * Pairs a required container identifier with a required checklist identifier for a checklist
 * update action. The checklist value is exposed through getId(), which, unlike getContainerId(),
 * carries no serialized-name annotation.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateChecklistActionData extends UpdateChecklistActionData {
  private final String containerId;
  private final String checklist;

  $$AutoValue_UpdateChecklistActionData(
      String containerId,
      String checklist) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    // Checked second, so if both arguments are null the message names containerId.
    if (checklist == null) {
      throw new NullPointerException("Null checklist");
    }
    this.checklist = checklist;
  }

  /**
   * Returns the field named checklist; equals compares this field with the other object's getId(),
   * while toString labels it checklist.
   */
  @Override
  public String getId() {
    return checklist;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateChecklistActionData) {
      UpdateChecklistActionData that = (UpdateChecklistActionData) o;
      return (this.containerId.equals(that.getContainerId()))
           && (this.checklist.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= checklist.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "UpdateChecklistActionData{"
        + "containerId=" + containerId + ", "
        + "checklist=" + checklist
        + "}";
  }

}
