/*
 * Activities presenter for RFI entities. It passes its dependencies to the base presenter and
 * reports every permission as a single fixed true value.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;

import rx.Observable;

public class RfiActivitiesPresenter extends BaseIssueActivitiesPresenter<RfiEntity> {

  public RfiActivitiesPresenter(
      final IssueSyncManager issueSyncManager,
      final RfiPresenter RfiListPresenter,
      final AppNetworkMonitor connectivityService,
      final AssigneeManager assigneeRepository,
      final PhotoAttachmentStore issueMetadataRepository,
      final ModelDataSource localDataSource) {

    // The RfiPresenter is passed in the base presenter's issue list slot, and the
    // PhotoAttachmentStore becomes its photo store.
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
  public Observable<Boolean> canEditComments() {
    // A single true emission that combineLatest keeps for every later combination.
    return Observable.just(true);
  }

  @Override
  // Editing attachments is always allowed for RFIs.
  public Observable<Boolean> canEditAttachments() {
    // A single true emission retained by combineLatest.
    return Observable.just(true);
  }

  @Override
  // Deleting comments is always allowed for RFIs.
  public Observable<Boolean> canDeleteComments() {
    // A single true emission retained by combineLatest.
    return Observable.just(true);
  }

  @Override
  // Deleting attachments is always allowed for RFIs.
  public Observable<Boolean> canDeleteAttachments() {
    // A single true emission, like the other three permission streams.
    return Observable.just(true);
  }
}
