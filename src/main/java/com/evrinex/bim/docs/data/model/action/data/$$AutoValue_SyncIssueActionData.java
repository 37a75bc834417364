/*
 * Describes a single-issue sync request: issue type, container and issue identifiers, plus flags
 * for saving the issue, including activities and overriding local changes. The three strings are
 * required and checked in the constructor, while the primitive booleans cannot be null. equals,
 * hashCode and toString cover all six fields, with equals reading the other object only through
 * its accessors.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncIssueActionData extends SyncIssueActionData {
  /**
   * Exposed through getIssueTypeString rather than an accessor named after the field, under the
   * key issue_type.
   */
  private final String issueType;
  private final String containerId;
  private final String issueId;
  private final boolean saveIssue;
  private final boolean includeActivities;
  private final boolean overrideLocalChanges;

  $$AutoValue_SyncIssueActionData(
      String issueType,
      String containerId,
      String issueId,
      boolean saveIssue,
      boolean includeActivities,
      boolean overrideLocalChanges) {
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (issueId == null) {
      throw new NullPointerException("Null issueId");
    }
    this.issueId = issueId;
    // The primitive flags need no validation; each is stored exactly as passed.
    this.saveIssue = saveIssue;
    this.includeActivities = includeActivities;
    this.overrideLocalChanges = overrideLocalChanges;
  }

  @SerializedName("issue_type")
  @Override
  public String getIssueTypeString() {
    return issueType;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @SerializedName("include_activities")
  @Override
  public boolean includeActivities() {
    return includeActivities;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncIssueActionData) {
      SyncIssueActionData that = (SyncIssueActionData) o;
      // The type is compared by String.equals against getIssueTypeString(), so equality depends on
      // the exact string, case included.
      return (this.issueType.equals(that.getIssueTypeString()))
           && (this.containerId.equals(that.containerId()))
           && (this.issueId.equals(that.issueId()))
           && (this.saveIssue == that.saveIssue())
           && (this.includeActivities == that.includeActivities())
           && (this.overrideLocalChanges == that.overrideLocalChanges());
    }
    return false;
  }

  @SerializedName("issue_id")
  @Override
  public String issueId() {
    return issueId;
  }

  /**
   * Serialized as override_local_changes; like the other flags it has no null state.
   */
  @SerializedName("override_local_changes")
  @Override
  public boolean overrideLocalChanges() {
    return overrideLocalChanges;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= issueId.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses; for
    // example, saveIssue true XORs 1231 into the running hash.
    h$ ^= saveIssue ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= includeActivities ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= overrideLocalChanges ? 1231 : 1237;
    return h$;
  }

  @SerializedName("save_issue")
  @Override
  public boolean saveIssue() {
    return saveIssue;
  }

  @Override
  public String toString() {
    return "SyncIssueActionData{"
        + "issueType=" + issueType + ", "
        + "containerId=" + containerId + ", "
        + "issueId=" + issueId + ", "
        + "saveIssue=" + saveIssue + ", "
        + "includeActivities=" + includeActivities + ", "
        + "overrideLocalChanges=" + overrideLocalChanges
        + "}";
  }

}
