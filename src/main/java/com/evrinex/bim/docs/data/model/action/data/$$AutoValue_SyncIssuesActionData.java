/*
 * Describes a paged issue-list sync request for a project. The issue type and project identifier
 * are required, while a file URN and an updated-after value may be null. Paging comes from
 * pageLimit and pageOffset, stored unchecked, alongside an include-activities flag. The nullable
 * fields get explicit null branches in equals and hashCode, and toString prints them as the text
 * null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncIssuesActionData extends SyncIssuesActionData {
  private final String issueType;
  private final String projectId;
  /**
   * This field is nullable; when it is absent, equality needs the other side's getFileUrn() to be
   * null as well.
   */
  private final String fileUrn;
  private final String updatedAfter;
  private final int pageLimit;
  private final int pageOffset;
  private final boolean includeActivities;

  $$AutoValue_SyncIssuesActionData(
      String issueType,
      String projectId,
      @Nullable String fileUrn,
      @Nullable String updatedAfter,
      int pageLimit,
      int pageOffset,
      boolean includeActivities) {
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    // fileUrn and updatedAfter are assigned without checks, since both parameters are marked
    // nullable.
    this.fileUrn = fileUrn;
    this.updatedAfter = updatedAfter;
    // There are no range checks, so zero or negative pageLimit and pageOffset values are stored as
    // given.
    this.pageLimit = pageLimit;
    this.pageOffset = pageOffset;
    this.includeActivities = includeActivities;
  }

  @SerializedName("issue_type")
  @Override
  public String getIssueTypeString() {
    return issueType;
  }

  @SerializedName("file_urn")
  @Nullable
  @Override
  public String getFileUrn() {
    return fileUrn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncIssuesActionData) {
      SyncIssuesActionData that = (SyncIssuesActionData) o;
      return (this.issueType.equals(that.getIssueTypeString()))
           && (this.projectId.equals(that.getProjectId()))
           && ((this.fileUrn == null) ? (that.getFileUrn() == null) : this.fileUrn.equals(that.getFileUrn()))
           && ((this.updatedAfter == null) ? (that.getUpdatedAfter() == null) : this.updatedAfter.equals(that.getUpdatedAfter()))
           && (this.pageLimit == that.getPageLimit())
           && (this.pageOffset == that.getPageOffset())
           && (this.includeActivities == that.isIncludeActivities());
    }
    return false;
  }

  @SerializedName("include_activities")
  @Override
  public boolean isIncludeActivities() {
    return includeActivities;
  }

  @SerializedName("page_limit")
  @Override
  public int getPageLimit() {
    return pageLimit;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    // A null field contributes 0 to the XOR, leaving the running hash unchanged at this step
    // before the next multiplication.
    h$ ^= (fileUrn == null) ? 0 : fileUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAfter == null) ? 0 : updatedAfter.hashCode();
    h$ *= 1000003;
    // Ints are XORed in directly; for example, pageLimit 50 flips the running hash's bits at
    // binary 110010.
    h$ ^= pageLimit;
    h$ *= 1000003;
    h$ ^= pageOffset;
    h$ *= 1000003;
    h$ ^= includeActivities ? 1231 : 1237;
    return h$;
  }

  @SerializedName("page_offset")
  @Override
  public int getPageOffset() {
    return pageOffset;
  }

  @SerializedName("project_id")
  @Override
  public String getProjectId() {
    return projectId;
  }

  @SerializedName("updated_after")
  @Nullable
  @Override
  public String getUpdatedAfter() {
    return updatedAfter;
  }

  @Override
  public String toString() {
    return "SyncIssuesActionData{"
        + "issueType=" + issueType + ", "
        + "projectId=" + projectId + ", "
        + "fileUrn=" + fileUrn + ", "
        + "updatedAfter=" + updatedAfter + ", "
        + "pageLimit=" + pageLimit + ", "
        + "pageOffset=" + pageOffset + ", "
        + "includeActivities=" + includeActivities
        + "}";
  }

}
