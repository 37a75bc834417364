package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;

import n.e_2;

/**
 * Presenter for RFI activities; every permission stream emits true once, so no permission check is
 * made.
 */
public class RfiActivitiesPresenter extends BaseIssueActivitiesPresenter<RfiEntity> {

  /**
   * Takes the RFI list presenter as the issue list presenter, which ties the base generic type to
   * RfiEntity.
   */
  public RfiActivitiesPresenter(
      final IssueSyncManager issueSyncManager,
      final RfiPresenter RfiListPresenter,
      final AppNetworkMonitor connectivityService,
      final AssigneeManager assigneeRepository,
      final PhotoAttachmentStore issueMetadataRepository,
      final ModelDataSource localDataSource) {

    super(
        issueSyncManager,
        RfiListPresenter,
        connectivityService,
        assigneeRepository,
        issueMetadataRepository,
        localDataSource);
  }

  @Override
  // Editing comments is always allowed for RFIs.
  public e_2<Boolean> canEditComments() {
    return e_2.K(true);
  }

  @Override
  // Editing attachments is always allowed for RFIs.
  public e_2<Boolean> canEditAttachments() {
    return e_2.K(true);
  }

  @Override
  // Deleting comments is always allowed for RFIs.
  public e_2<Boolean> canDeleteComments() {
    return e_2.K(true);
  }

  @Override
  // Deleting attachments is always allowed for RFIs.
  public e_2<Boolean> canDeleteAttachments() {
    return e_2.K(true);
  }
}
