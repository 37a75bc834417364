/*
 * Identifies one issue to update by its issue type string, container identifier and issue
 * identifier, all required and checked in that order. The issue identifier lives in a field named
 * issue and is read through getIssueId(), which has no serialized-name annotation, while the type
 * and container accessors map to issue_type and container_id.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateIssueActionData extends UpdateIssueActionData {
  private final String issueType;
  private final String containerId;
  private final String issue;

  $$AutoValue_UpdateIssueActionData(
      String issueType,
      String containerId,
      String issue) {
    // A null issueType fails first, and later arguments are not examined once an exception is
    // thrown.
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (issue == null) {
      throw new NullPointerException("Null issue");
    }
    this.issue = issue;
  }

  @SerializedName("issue_type")
  @Override
  public String getIssueTypeString() {
    return issueType;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  @Override
  public String getIssueId() {
    return issue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateIssueActionData) {
      UpdateIssueActionData that = (UpdateIssueActionData) o;
      // All three strings must match exactly through String.equals, including case.
      return (this.issueType.equals(that.getIssueTypeString()))
           && (this.containerId.equals(that.getContainerId()))
           && (this.issue.equals(that.getIssueId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The three fields fold in order: h = ((1000003 XOR type) × 1000003 XOR container) × 1000003
    // XOR issue, with int overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= issue.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "UpdateIssueActionData{"
        + "issueType=" + issueType + ", "
        + "containerId=" + containerId + ", "
        + "issue=" + issue
        + "}";
  }

}
