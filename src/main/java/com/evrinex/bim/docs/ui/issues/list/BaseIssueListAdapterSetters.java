/*
 * Static helpers that inject the adapter's assignee store, date formatter and text helper from
 * outside the class by writing straight into its fields. The adapter's row binding reads all
 * three, so each must be set before any row is bound.
 */
package com.evrinex.bim.docs.ui.issues.list;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.util.DateFormatter;

public final class BaseIssueListAdapterSetters {

  public static <T extends BaseIssueEntity> void setAssigneeStore(BaseIssueListAdapter<T> instance, AssigneeManager assigneeStore) {
    instance.assigneeStore = assigneeStore;
  }

  public static <T extends BaseIssueEntity> void setDateHelper(BaseIssueListAdapter<T> instance, DateFormatter dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static <T extends BaseIssueEntity> void setIssueDisplayHelper(BaseIssueListAdapter<T> instance, IssueTextHelper issueDisplayHelper) {
    instance.issueDisplayHelper = issueDisplayHelper;
  }

}
