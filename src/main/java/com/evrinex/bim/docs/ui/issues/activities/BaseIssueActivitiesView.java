/*
 * Contract the activities presenter uses to update its screen. It covers the sorted activity list
 * with its permission flags and root cause names, empty-state and visibility toggles, comment
 * enabling, and error or message display.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.issue.base.IssueBaseView;

import java.util.List;
import java.util.Map;

public interface BaseIssueActivitiesView extends IssueBaseView {

  void showActivities(
      List<IssueActivityBase> activities,
      boolean atLeastOnAssigneeLoaded,
      boolean canDeleteAttachments,
      boolean canEditAttachments,
      boolean canEditComments,
      boolean canDeleteComments,
      Map<String, String> rootCauseList
  );

  void showAttachmentError(IssueAttachment attachment);

  void showAttachmentNotFound();

  /**
   * shouldShowEmptyState is true when the issue has no activities; it is used for every kind
   * except Point.
   */
  void setActivitiesVisibility(boolean shouldShowEmptyState, boolean isCommentsEnabled);

  /**
   * Used only for Point entities, in place of setActivitiesVisibility.
   */
  void setEmptyStateVisible(boolean shouldShowEmptyState);

  void setCommentsEnabled(boolean isCommentsEnabled);

  void showMessage(@StringRes int messageResId);

  void showCommentError(IssueComment comment);
}
