/*
 * Activities presenter for issue entities. It forwards its dependencies to the base presenter and
 * answers every permission check with a fixed true value.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;

import rx.Observable;

public class IssueActivitiesPresenter extends BaseIssueActivitiesPresenter<IssueEntity> {

  public IssueActivitiesPresenter(
      final IssueSyncManager issueSyncManager,
      final IssueListPresenter issueListPresenter,
      final AppNetworkMonitor connectivityService,
      final AssigneeManager assigneeRepository,
      final PhotoAttachmentStore issueMetadataRepository,
      final ModelDataSource localDataSource) {

    // The PhotoAttachmentStore argument becomes the base class's photo store.
    super(
        issueSyncManager,
        issueListPresenter,
        connectivityService,
        assigneeRepository,
        issueMetadataRepository,
        localDataSource);
  }

  @Override
  // Editing comments is always allowed for issues.
  public Observable<Boolean> canEditComments() {
    // Observable.just emits once and completes. combineLatest keeps that last value, so these
    // flags never hold back or change the feed.
    return Observable.just(true);
  }

  @Override
  // Editing attachments is always allowed for issues.
  public Observable<Boolean> canEditAttachments() {
    // Emits a single true value that combineLatest retains for every later combination.
    return Observable.just(true);
  }

  @Override
  // Deleting comments is always allowed for issues.
  public Observable<Boolean> canDeleteComments() {
    // Emits a single true value that combineLatest retains.
    return Observable.just(true);
  }

  @Override
  // Deleting attachments is always allowed for issues.
  public Observable<Boolean> canDeleteAttachments() {
    // Emits a single true value, like the other three permission streams.
    return Observable.just(true);
  }
}
