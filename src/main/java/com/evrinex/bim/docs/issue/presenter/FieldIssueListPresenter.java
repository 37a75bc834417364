/*
 * Binds BaseIssueListPresenter to field issues. It supplies IssueType.FieldIssue as the model
 * type, FIELD_ISSUES as the mode for each selection the base builds, and
 * IssueSyncManager.loadFieldIssue for loading by offline id. The package-private constructor
 * leaves construction to code in this package, such as its factory.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;

/**
 * Associated to the main Field Issues List
 */
public class FieldIssueListPresenter extends BaseIssueListPresenter<FieldIssueEntity> {

  /**
   * Public constructor
   */
  FieldIssueListPresenter(final IssueSyncManager repository,
      final ProjectManager network,
      final LoginSessionStore local,
      final IssueFormState sessionManager) {
    super(repository, network, local, sessionManager);
  }

  @Override
  public IssueType getModelType() {
    return IssueType.FieldIssue;
  }

  @Override
  protected TwoPanelSelection.SelectionMode getListType() {
    // The base puts this mode into its default selection and into each updateSelection.
    return TwoPanelSelection.SelectionMode.FIELD_ISSUES;
  }

  @Override
  public rx.Observable<FieldIssueEntity> loadItem(final String offlineId) {
    return issueSyncManager.loadFieldIssue(offlineId);
  }
}
