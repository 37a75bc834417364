/*
 * Binds BaseIssueListPresenter to points. It supplies IssueType.Point as the model type, POINTS as
 * the selection mode, and IssueSyncManager.observePoint for loading by offline id. The
 * package-private constructor keeps construction inside this package.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;

/**
 * Associated to the main Points' List
 */
public class PointListPresenter extends BaseIssueListPresenter<PointEntity> {

  /**
   * Public constructor
   */
  PointListPresenter(final IssueSyncManager repository,
      final ProjectManager network,
      final LoginSessionStore local,
      final IssueFormState sessionManager) {
    super(repository, network, local, sessionManager);
  }

  @Override
  public IssueType getModelType() {
    return IssueType.Point;
  }

  @Override
  protected TwoPanelSelection.SelectionMode getListType() {
    // The base puts this mode into its default selection and into each updateSelection.
    return TwoPanelSelection.SelectionMode.POINTS;
  }

  @Override
  public rx.Observable<PointEntity> loadItem(final String offlineId) {
    // The stream is returned as is; what it emits, and how often, is up to observePoint.
    return issueSyncManager.observePoint(offlineId);
  }
}
