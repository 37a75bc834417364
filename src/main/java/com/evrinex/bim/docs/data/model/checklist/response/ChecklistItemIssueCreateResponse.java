/*
 * Pairs the status of creating an issue from a checklist item with the issue API result, and
 * either may be null. equals, hashCode and toString all treat a null in either field as a valid
 * value.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.response.FieldIssueResponse2;

abstract class ChecklistItemIssueCreateResponse extends ChecklistItemIssueCreateResponse2 {

  private final CreateStatus issueCreateStatus;

  private final FieldIssueResponse2 issueApiResponse;

  ChecklistItemIssueCreateResponse(
      @Nullable CreateStatus issueCreateStatus,
      @Nullable FieldIssueResponse2 issueApiResponse) {
    this.issueCreateStatus = issueCreateStatus;
    this.issueApiResponse = issueApiResponse;
  }

  @Override
  @Nullable
  public FieldIssueResponse2 getIssueResult() {
    return issueApiResponse;
  }

  @Override
  @Nullable
  public CreateStatus getStatus() {
    return issueCreateStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is checked against any ChecklistItemIssueCreateResponse2 through its getters, and
    // two null statuses or two null results count as matching.
    if (o instanceof ChecklistItemIssueCreateResponse2) {
      ChecklistItemIssueCreateResponse2 that = (ChecklistItemIssueCreateResponse2) o;
      return (issueCreateStatus == null ? that.getStatus() == null : issueCreateStatus.equals(that.getStatus()))
          && (issueApiResponse == null ? that.getIssueResult() == null
              : issueApiResponse.equals(that.getIssueResult()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0. For example, with both fields null the hash is 1000003 * 1000003
    // wrapped to int, which is -721379959, and XOR 0 leaves it unchanged.
    int h = ((issueCreateStatus == null ? 0 : issueCreateStatus.hashCode()) ^ 1000003) * 1000003;
    return h ^ (issueApiResponse != null ? issueApiResponse.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ChecklistItemIssueCreateResponse{issueCreateStatus=" + issueCreateStatus + ", issueApiResponse="
        + issueApiResponse + "}";
  }
}
