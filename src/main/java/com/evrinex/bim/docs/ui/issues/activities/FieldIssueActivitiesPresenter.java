/*
 * Field issue version of the activities presenter. Its four permission streams are the
 * loaded-state streams of injected caches, not fixed values, so the feed waits until each of them
 * has emitted. Every other behavior, including the root cause lookup for field issues, comes from
 * the base presenter. The constructor forwards the shared dependencies and keeps the caches and
 * the settings store for those streams.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.FieldIssueTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueSubTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;

import rx.Observable;

public class FieldIssueActivitiesPresenter extends BaseIssueActivitiesPresenter<FieldIssueEntity> {

  private final FieldIssueRootCauseCache fieldIssueStore;

  private final FieldIssueTypeCache issueStore;

  private final IssueTypeListCache changeSetStore;

  private final IssueSubTypeCache commentStore;

  private final LbsEntityCache attachmentStore;

  private final AppSettingsStore featureFlags;

  public FieldIssueActivitiesPresenter(
      final IssueSyncManager issueSyncManager,
      final FieldIssueListPresenter fieldIssueListPresenter,
      final AppNetworkMonitor connectivityService,
      final AssigneeManager assigneeRepository,
      final FieldIssueRootCauseCache fieldIssueStore,
      final FieldIssueTypeCache issueStore,
      final IssueTypeListCache changeSetStore,
      final IssueSubTypeCache commentStore,
      final LbsEntityCache attachmentStore,
      final AppSettingsStore featureFlags,
      final PhotoAttachmentStore issueMetadataRepository,
      final ModelDataSource localDataSource) {

    // The PhotoAttachmentStore argument becomes the base class's photo store, used when opening
    // local attachments.
    super(
        issueSyncManager,
        fieldIssueListPresenter,
        connectivityService,
        assigneeRepository,
        issueMetadataRepository,
        localDataSource);

    this.fieldIssueStore = fieldIssueStore;
    this.issueStore = issueStore;
    this.changeSetStore = changeSetStore;
    this.commentStore = commentStore;
    this.attachmentStore = attachmentStore;
    this.featureFlags = featureFlags;
  }

  @Override
  public Observable<Boolean> canEditComments() {
    // The edit-comments flag follows the loaded state of the IssueSubTypeCache held as
    // commentStore.
    return commentStore.observeLoaded();
  }

  @Override
  // The permission source depends on whether issue subtypes are enabled.
  public Observable<Boolean> canEditAttachments() {
    // The flag is read each time this method is called, so only a later subscription picks up a
    // changed setting. When enabled, the IssueTypeListCache drives the flag; otherwise the
    // FieldIssueTypeCache does.
    if (featureFlags.isIssueSubTypesEnabled()) {
      return changeSetStore.observeLoaded();
    }

    return issueStore.observeLoaded();
  }

  @Override
  public Observable<Boolean> canDeleteComments() {
    // The delete-comments flag follows the loaded state of the LbsEntityCache held as
    // attachmentStore.
    return attachmentStore.observeLoaded();
  }

  @Override
  // Check issue permission for deleting an attachment.
  public Observable<Boolean> canDeleteAttachments() {
    // The delete-attachments flag follows the FieldIssueRootCauseCache's loaded state.
    return fieldIssueStore.observeLoaded();
  }
}
