/*
 * Wraps a required project identifier for a project-user sync action, with equality, hashing and
 * string form based on that one value.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncProjectUsersActionData extends SyncProjectUsersActionData {
  private final String projectId;

  $$AutoValue_SyncProjectUsersActionData(
      String projectId) {
    // Rejecting null here lets equals and hashCode call projectId methods without a guard.
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
  }

  @SerializedName("project_id")
  @Override
  public String getProjectId() {
    return projectId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncProjectUsersActionData) {
      SyncProjectUsersActionData that = (SyncProjectUsersActionData) o;
      // Compares against getProjectId() of any SyncProjectUsersActionData implementation.
      return (this.projectId.equals(that.getProjectId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For projectId "a" the hash is 1000003 XOR 97 = 999970.
    h$ ^= projectId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncProjectUsersActionData{"
        + "projectId=" + projectId
        + "}";
  }

}
