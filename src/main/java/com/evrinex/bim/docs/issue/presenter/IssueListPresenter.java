/*
 * Binds BaseIssueListPresenter to issues. It supplies IssueType.Issue as the model type, ISSUES as
 * the mode for each selection the base builds, and IssueSyncManager.loadIssue for loading by
 * offline id. Its constructor is public, so code outside this package can also build it.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;

/**
 * Associated to the main Issues List
 */
public class IssueListPresenter extends BaseIssueListPresenter<IssueEntity> {

  /**
   * Public constructor
   */
  public IssueListPresenter(final IssueSyncManager repository,
      final ProjectManager network,
      final LoginSessionStore local,
      final IssueFormState sessionManager) {
    super(repository, network, local, sessionManager);
  }

  @Override
  public IssueType getModelType() {
    return IssueType.Issue;
  }

  @Override
  protected TwoPanelSelection.SelectionMode getListType() {
    // The base puts this mode into its default selection and into each updateSelection.
    return TwoPanelSelection.SelectionMode.ISSUES;
  }

  @Override
  public rx.Observable<IssueEntity> loadItem(final String offlineId) {
    return issueSyncManager.loadIssue(offlineId);
  }
}
