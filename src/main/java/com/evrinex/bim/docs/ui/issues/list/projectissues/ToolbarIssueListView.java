/*
 * Issue list view that can rebuild its toolbar when the presenter asks, such as after the project
 * title changes.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;

public interface ToolbarIssueListView<T extends BaseIssueEntity> extends IssueListView<T> {
  /**
   * BaseIssueListPresenter calls this after each selected project entity update, once the project
   * name is stored.
   */
  void setUpToolbar();
}
