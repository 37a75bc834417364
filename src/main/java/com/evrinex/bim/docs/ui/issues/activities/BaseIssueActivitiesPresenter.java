/*
 * Drives the activity feed (comments, attachments and change sets) of the selected issue. On each
 * entity update, for any kind except Point, it enqueues a sync of the issue. It then combines the
 * activity list with an assignee-loaded flag and four permission streams from subclasses, and for
 * field issues adds root cause names. Downloadable attachments are expanded with non-downloadable
 * copies before the sorted list goes to the view. A parallel stream keeps a map of "dm" attachment
 * files, which openAttachment reads. The hasActivities and commentsEnabled fields feed
 * updateViewState. The three subscription fields are replaced on each update and released in
 * detachView.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import timber.log.Timber;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.event.DocumentAttachment;
import com.evrinex.bim.docs.data.model.event.OssAttachment;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.base.IssueSelectionPresenter;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public abstract class BaseIssueActivitiesPresenter<T extends BaseIssueEntity>
    extends IssueSelectionPresenter<T, BaseIssueActivitiesView> {

  /**
   * Subscription loading the issue activities.
   */
  private Subscription activitiesSubscription;

  /**
   * Subscription creating the sync action of the issue activities.
   */
  private Subscription attachmentsSubscription;

  /**
   * Subscription loading the files of attachments stored as "dm".
   */
  private Subscription attachmentFilesSubscription;

  private final AssigneeManager assigneeManager;

  private final ModelDataSource dataSource;

  /**
   * Whether or not this issue has activities.
   */
  private boolean hasActivities;

  /**
   * Whether or not comments are enabled.
   */
  private boolean commentsEnabled;

  private final PhotoAttachmentStore photoStore;

  /**
   * Keyed by each file's urn but looked up in openAttachment by an attachment's storage id, so the
   * two values must match. It stays empty until the first file load, and until then every "dm"
   * attachment opens as not found.
   */
  private Map<String, FileEntity> attachmentFiles = new HashMap<>();

  public BaseIssueActivitiesPresenter(
      final IssueSyncManager issueSyncManager,
      final BaseIssueListPresenter<T> issueListPresenter,
      final AppNetworkMonitor connectivityService,
      final AssigneeManager assigneeManager,
      final PhotoAttachmentStore photoStore,
      final ModelDataSource dataSource) {

    super(issueListPresenter, connectivityService, issueSyncManager);

    // Both flags start false, so the first updateViewState before any data arrives treats the
    // issue as having no activities.
    hasActivities = false;
    commentsEnabled = false;

    this.assigneeManager = assigneeManager;
    this.photoStore = photoStore;
    this.dataSource = dataSource;
  }

  /**
   * Only a true result shows the confirmation; false is ignored silently.
   */
  private void onCommentDeleted(final Boolean isDeleted) {
    if (isDeleted && isViewAttached()) {
      getView().showMessage(R.string.comment_deleted);
    }
  }

  /**
   * The result value is not inspected; any success emission shows the message.
   */
  private void onAttachmentsDiscarded(final Boolean result) {
    Timber.d("Discard attachments changes success.");
    if (isViewAttached()) {
      getView().showMessage(R.string.changes_discarded);
    }
  }

  private void onSyncError(final Throwable throwable) {
    Timber.e("Error during syncIssueActivity");
    ErrorReporter.presentError(
        this,
        throwable,
        R.string.error_generic_message,
        ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);

    // The view state is refreshed after the error so visibility still matches the last known
    // flags.
    updateViewState();
  }

  private void observeAttachmentFiles() {
    // The previous chain is dropped first, so a repeated entity update never leaves two file loads
    // writing attachmentFiles.
    AppUtils.unsubscribeQuietly(attachmentFilesSubscription);
    AppUtils.incrementSubscriptions();
    // distinctUntilChanged skips identical activity lists. Each switchMap cancels the inner work
    // of an older list when a newer one arrives. For example, a "dm" attachment with storage id X
    // and an "oss" attachment yield the id list [X], then the files for [X], then a map from urn
    // to the value FileActivityMapper gives.
    attachmentFilesSubscription = dataProvider.loadIssueAttachments(currentEntity)
        .distinctUntilChanged()
        .compose(AppUtils.getIoTransformer())
        .switchMap(activities -> Observable.from(activities)
            .ofType(IssueAttachment.class)
            .filter(activity -> activity.getCreatedBy().getStorageType().equals("dm"))
            .map(activity -> activity.getCreatedBy().getStorageId()).toList())
        .switchMap(dataProvider::loadFilesByIds)
        .switchMap(files -> Observable.from(files).toMap(FileEntity::getUrn, FileActivityMapper.instance))
        .subscribe(this::setAttachmentFiles, throwable -> Timber.e(throwable, "Error loading attachment files"));
  }

  /**
   * Connectivity changes set commentsEnabled. This subscription goes through addSubscription
   * instead of one of the three fields, and it is started on every attachView.
   */
  private void observeCommentsEnabled() {
    addSubscription(connectivityService.observeConnectivity()
        .distinctUntilChanged()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onCommentsEnabled));
  }

  /**
   * Enqueues the issue's create or sync action using its kind, container id and id; the three
   * boolean flags are passed as fixed values.
   */
  private Observable<Boolean> buildSyncObservable(@NonNull final T issue) {
    return dataProvider.enqueueIssueCreate(
        issue.getKind(),
        issue.getContainerId(),
        issue.getId(),
        false,
        true,
        false);
  }

  /**
   * Creates the sync action for the issue activities.
   */
  private void startSyncActivities() {
    AppUtils.unsubscribeQuietly(attachmentsSubscription);
    AppUtils.incrementSubscriptions();
    attachmentsSubscription = buildSyncObservable(currentEntity)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(result -> Timber.d("Issue activities sync Action created"), this::onSyncError);
  }

  @NonNull
  private List<IssueActivityBase> withAttachmentCopies(@NonNull final List<IssueActivityBase> activities) {
    final List<IssueActivityBase> copies = new ArrayList<>();

    for (IssueActivityBase activity : activities) {
      // The casts below hold because isDownloadableAttachment already confirmed the Attachment
      // event type.
      if (isDownloadableAttachment(activity)) {
        // Copy downloadable attachments.
        copies.add(((IssueAttachment) activity).toBuilder()
            .setAttributes(((IssueAttachmentAttributes) activity.getCreatedBy())
                .toBuilder()
                .setDownloadable(false)
                .build())
            .build());
      }
      copies.add(activity);
    }

    return copies;
  }

  /**
   * Loads the activities together with the permissions of the current user.
   */
  private void startActivitiesLoad() {
    // Cancels any earlier load so only the latest entity's activities reach the view.
    AppUtils.unsubscribeQuietly(activitiesSubscription);
    AppUtils.incrementSubscriptions();
    // combineLatest emits only once each of the six sources has emitted at least once, and again
    // on any later change. distinctUntilChanged then drops tuples equal to the previous one.
    // switchMap abandons a root cause lookup still running when a newer tuple arrives. A subclass
    // permission stream that never emits therefore keeps the feed from ever loading.
    activitiesSubscription =
        Observable.combineLatest(
            // Load issue activities.
            dataProvider.loadAllIssueActivities(currentEntity),
            // Whether or not at least one assignee has loaded.
            assigneeManager.observeLoaded(),
            // If the current user can delete attachments.
            canDeleteAttachments(),
            // If the current user can edit attachments.
            canEditAttachments(),
            // If current user can edit comments.
            canEditComments(),
            // If the current user can delete comments.
            canDeleteComments(),
            ActivitiesCombineFunction.instance)
            .distinctUntilChanged()
            .switchMap(this::withFieldIssueChangeSets)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onActivitiesLoaded, this::onLoadError);
  }

  /**
   * Adds the root causes referenced by a field issue's change sets to the tuple.
   * @param tuple the tuple returned by the combine latest.
   * @return an observable of the tuple with the root causes by id.
   */
  private Observable<Tuple<
      List<IssueActivityBase>,
      Boolean,
      Boolean,
      Boolean,
      Boolean,
      Boolean,
      Map<String, String>, Object, Object, Object>
  > withFieldIssueChangeSets(final Tuple<
      List<IssueActivityBase>,
      Boolean,
      Boolean,
      Boolean,
      Boolean,
      Boolean,
      Map<String, String>, Object, Object, Object
      > tuple) {

    // Issues that are not field issues skip the lookup and carry an empty root cause map.
    if (currentEntity.getKind() != IssueType.FieldIssue) {
      return Observable.just(
          new Tuple<>(
              tuple.value1,
              tuple.value2,
              tuple.value3,
              tuple.value4,
              tuple.value5,
              tuple.value6,
              new HashMap<String, String>()
          )
      );
    }

    // For a field issue, the root cause ids of its change sets are collected without duplicates,
    // loaded, and turned into an id-to-name map. For example, change sets with root causes [r1,
    // r2, r1] lead to one load of [r1, r2] and a map {r1: name1, r2: name2}. With no such change
    // sets an empty id list is passed to loadRootCausesByIds.
    return Observable
        .from(tuple.value1)
        .filter(activity -> activity.getEventType() == IssueActivityType.ChangeSet)
        .filter(activity -> ((IssueChangeSet) activity).getCreatedBy().getChanges().hasRootCause())
        .map(activity -> ((IssueChangeSet) activity).getCreatedBy().getChanges().getRootCauseIdValue())
        .distinct()
        .toList()
        .switchMap(dataProvider::loadRootCausesByIds)
        .switchMap(rootCauses -> Observable
            .from(rootCauses)
            .toMap(RootCause::getId, RootCause::getName))
        .map(rootCauses -> new Tuple<>(
            tuple.value1,
            tuple.value2,
            tuple.value3,
            tuple.value4,
            tuple.value5,
            tuple.value6,
            rootCauses));
  }

  /**
   * Handles the success of activities load.
   */
  private void onActivitiesLoaded(
      final Tuple<
          List<IssueActivityBase>,
          Boolean,
          Boolean,
          Boolean,
          Boolean,
          Boolean,
          Map<String, String>, Object, Object, Object
      > tuple) {

    List<IssueActivityBase> activities = tuple.value1;
    // Unboxing these Boolean slots into primitives throws if any of them is null.
    boolean atLeastOnAssigneeLoaded = tuple.value2;
    boolean canDeleteAttachments = tuple.value3;
    boolean canEditAttachments = tuple.value4;
    boolean canEditComments = tuple.value5;
    boolean canDeleteComments = tuple.value6;
    Map<String, String> rootCauseList = tuple.value7;

    Timber.d("Got issueActivities: %d", activities.size());

    // This is recorded even when no view is attached, so a later updateViewState uses the current
    // value.
    hasActivities = activities.size() > 0;

    // An empty list is never sent to showActivities; the empty state comes only from
    // updateViewState.
    if (isViewAttached() && hasActivities) {
      // Adds a copy of each downloadable attachment.
      List<IssueActivityBase> activitiesWithCopies = withAttachmentCopies(activities);
      // Sorts by IssueActivityBase's natural order, which decides where each copy ends up next to
      // its original.
      Collections.sort(activitiesWithCopies);
      getView().showActivities(
          activitiesWithCopies,
          atLeastOnAssigneeLoaded,
          canDeleteAttachments,
          canEditAttachments,
          canEditComments,
          canDeleteComments,
          rootCauseList
      );
    }
    updateViewState();
  }

  /**
   * Handles fail of activities load.
   */
  private void onLoadError(final Throwable throwable) {
    // After onError the Rx subscription has ended, so no further activity updates arrive until
    // startActivitiesLoad runs again; the view state is not refreshed here.
    ErrorReporter.presentError(
        this,
        throwable,
        R.string.error_generic_message,
        ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
  }

  /**
   * Points only toggle the empty state, while other kinds also pass commentsEnabled to the view.
   */
  private void updateViewState() {
    if (isViewAttached()) {
      if (currentEntity.getKind() == IssueType.Point) {
        getView().setEmptyStateVisible(!hasActivities);
      } else {
        getView().setActivitiesVisibility(!hasActivities, commentsEnabled);
      }
    }
  }

  private boolean isDownloadableAttachment(@NonNull final IssueActivityBase activity) {
    // The event type is checked first, so the cast to IssueAttachmentAttributes only happens for
    // attachments.
    return activity.getEventType().equals(IssueActivityType.Attachment)
        && ((IssueAttachmentAttributes) activity.getCreatedBy()).isDownloadable();
  }

  private void setAttachmentFiles(final Map<String, FileEntity> value) {
    attachmentFiles = value;
  }

  /**
   * Stores the flag before updating the view so that updateViewState sees the new value.
   */
  private void onCommentsEnabled(Boolean enabled) {
    commentsEnabled = enabled;

    if (isViewAttached()) {
      getView().setCommentsEnabled(commentsEnabled);
    }

    updateViewState();
  }

  @Override
  public void detachView() {
    // Only the three field subscriptions are released here; those added through addSubscription
    // are left to super.detachView.
    AppUtils.unsubscribeEach(activitiesSubscription, attachmentsSubscription, attachmentFilesSubscription);
    super.detachView();
  }

  /**
   * Decide how to open specific attachment.
   *
   * @param attachment issue attachment
   */
  public void openAttachment(@NonNull IssueAttachment attachment) {
    AttachmentEvent.AttachmentSource source;

    // Maps the issue kind to the attachment source; every kind other than FieldIssue and RFI,
    // Point included, becomes DocsIssue.
    switch (currentEntity.getKind()) {
      case FieldIssue:
        source = AttachmentEvent.AttachmentSource.FieldIssue;
        break;
      case RFI:
        source = AttachmentEvent.AttachmentSource.RFI;
        break;
      default:
        source = AttachmentEvent.AttachmentSource.DocsIssue;
        break;
    }

    // A local attachment is opened through photoStore only when it is not downloadable; a local
    // downloadable one does nothing here.
    if (attachment.isLocal()) {
      // Open local attachments
      if (!attachment.getCreatedBy().isDownloadable()) {
        photoStore.setValue(PhotoAttachment.createWithoutUrl(
            attachment.getId(),
            PhotoAttachment.AttachmentType.Issue,
            source));
      }
    } else {
      AttachmentEvent event = null;
      // Open remote attachments
      String storageType = attachment.getCreatedBy().getStorageType();
      // Switching on a String throws NullPointerException if the storage type is null. Any type
      // other than "dm" or "oss" leaves event null, and that null is still posted.
      switch (storageType) {
        case "dm":
          // The pending filter is saved before the lookup, so it is saved even when the file turns
          // out to be missing.
          issueRepository.savePendingFilter();
          final FileEntity attachmentFile = attachmentFiles.get(attachment.getCreatedBy().getStorageId());
          // Attachment Id should be found in the map.
          if (attachmentFile == null) {
            if (isViewAttached()) {
              getView().showAttachmentNotFound();
            }
            // Returns without posting anything when the file map has no entry for this attachment.
            return;
          }
          event = new DocumentAttachment(attachmentFile, source, 3);
          break;
        case "oss":
          event = new OssAttachment(
              attachment.getCreatedBy().getStorageId(),
              attachment.getCreatedBy().getName(),
              source);
          break;
        default:
          break;
      }
      dataSource.post(event);
    }
  }

  public void retryAttachmentDisplay(IssueAttachment attachment) {
    // A retry only shows an error while offline; when online this method does nothing.
    if (isViewAttached() && connectivityService.isOffline()) {
      getView().showAttachmentError(attachment);
    }
  }

  public void retryCommentDisplay(IssueComment comment) {
    if (isViewAttached() && connectivityService.isOffline()) {
      getView().showCommentError(comment);
    }
  }

  public void deleteComment(IssueComment comment) {
    addSubscription(dataProvider.deleteLocalComment(comment)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onCommentDeleted));
  }

  public void discardAttachmentChanges(IssueAttachment attachment) {
    // Discarding is done through uploadAttachment on the current entity; on failure only a log
    // line is written.
    addSubscription(dataProvider.uploadAttachment(attachment, currentEntity)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onAttachmentsDiscarded, r -> Timber.d("Discard attachments changes failed.")));
  }

  public void retryAttachmentChanges(IssueAttachment attachment) {
    addSubscription(dataProvider.syncAttachment(attachment)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(r -> Timber.d("Retry attachments changes success."), r -> Timber.d("Retry attachments changes failed.")));
  }

  public void retryCommentChanges(IssueComment comment) {
    addSubscription(dataProvider.syncComment(comment)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe());
  }

  /**
   * Each of the four permission streams feeds combineLatest in startActivitiesLoad and must emit
   * at least once for activities to show.
   */
  public abstract Observable<Boolean> canEditComments();

  public abstract Observable<Boolean> canEditAttachments();

  public abstract Observable<Boolean> canDeleteComments();

  public abstract Observable<Boolean> canDeleteAttachments();

  @Override
  protected void onConnectionRestored() {
    super.onConnectionRestored();
    // Enqueues the issue sync again once the connection returns; the result is not used.
    addSubscription(buildSyncObservable(currentEntity).compose(AppUtils.getIoMainTransformer())
        .subscribe());
  }

  @Override
  public void onEntityUpdated() {
    // Points load no activities here. For other kinds the sync is enqueued first, then activities
    // and attachment files are loaded.
    if (currentEntity.getKind() != IssueType.Point) {
      startSyncActivities();
      startActivitiesLoad();
      observeAttachmentFiles();
    }
  }

  @Override
  public void attachView(BaseIssueActivitiesView view) {
    // The comments-enabled stream starts only after the issue view is attached.
    attachIssueView(view);
    observeCommentsEnabled();
  }
}
