/*
 * Presents one issue's details and keeps its attachments, assignee, due date, linked file and sync
 * indicator in step with the data layer. attachView starts the long-lived streams for issue
 * actions, user loading, network changes and attachment action results. onEntityUpdated
 * re-subscribes the per-issue streams for attachments, sync status and the linked file, so
 * currentEntity must be set before it runs. Field edits flow from a picker or BehaviorValue
 * through switchMap into a save call on dataProvider, and then into issueRepository.refresh(). The
 * callbacks share attachments, pendingAttachmentIds, retryingIssueUpdate, selectedFile and
 * hasSelectedFile, and these feed every showIssue call.
 */
package com.evrinex.bim.docs.ui.issues.details.base;

import timber.log.Timber;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.issue.base.IssueSelectionPresenter;
import com.evrinex.bim.docs.issue.change.IssueAction;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocumentFileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Base Issue details presenter responsible for issue field changes and attachments.
 */
public abstract class IssueDetailsBasePresenter<
        T extends BaseIssueEntity,
        S extends StatusType,
        V extends IssueDetailsView<T, S>>
        extends IssueSelectionPresenter<T, V> {
    // Issue attachments subscription.
    private Subscription attachmentsSubscription;
    // Issue assignee subscription.
    private Subscription assigneeSubscription;
    // Issue due date subscription.
    private Subscription dueDateSubscription;
    // Subscription for the linked file.
    private Subscription fileSubscription;
    // Subscription for sync status changes.
    private Subscription syncStatusSubscription;
    /**
     * Holds the one retryIssueSync call started by retryIssueUpdate, which unsubscribes the
     * previous call before starting another.
     */
    private Subscription retrySubscription;
    // Last selected file.
    private FileEntity selectedFile;
    // True when the linked file can be opened.
    private boolean hasSelectedFile;
    // Set of pending attachment IDs.
    private Set<String> pendingAttachmentIds = new HashSet<>();
    // Map of {behavior value -> subscription} for issue attribute changes.
    private Map<BehaviorValue, Subscription> attachmentSubscriptions = new HashMap<>();
    // List of all attachments.
    protected List<IssueAttachment> attachments = new ArrayList<>();
    // Assignee picker store.
    protected final AssigneeDataStore assigneePicker;
    // Users.
    protected final AssigneeManager userRepository;
    /**
     * Parses the server due date for comparison and formats a picked date as an ISO UTC string
     * before saving.
     */
    private final DateFormatter dateUtils;
    /**
     * Source of DELETE_ISSUE_ATTACHMENT and CREATE_ISSUE_ATTACHMENT action results, read in
     * subscribeAttachmentActions.
     */
    private final ActionEventBus actionQueue;
    /**
     * Receives the PhotoAttachment built in onAttachmentClicked, which is how a photo gets opened.
     */
    private final PhotoAttachmentStore photoNavigator;
    /**
     * Kept protected so subclasses can read the permission and offline settings.
     */
    protected final AppSettingsStore permissionHelper;
    /**
     * Looks up the linked file by URN and finds its offline record.
     */
    private final FileViewerManager fileRepository;
    /**
     * Its current value gates onFileSelected, and its stream is combined with the linked file in
     * subscribeFile.
     */
    private final ViewFlagModel networkStatusProvider;
    /**
     * Only handed out through getPhotoPicker; nothing else in this class reads it.
     */
    private PhotoSourceSubject photoPicker;
    // True while an issue update retry is pending.
    private boolean retryingIssueUpdate;
    /**
     * Datepicker store.
     */
    private final DatePickerModel dueDateProvider;

    /**
     * Creates the presenter.
     *
     * @param dataProvider          Data provider.
     * @param issuePresenter        Issue search presenter.
     * @param connectivityService   Network connectivity service.
     * @param matcher               Markup view state.
     * @param assignee              Assignee picker store.
     * @param userRepository        Users.
     * @param dueDateProvider       due date provider
     * @param dateUtils             date utils
     * @param actionQueue           action queue
     * @param photoNavigator        attachments repository
     * @param permissionHelper      permissions & offline settings
     * @param photoAttachments      photo attachments
     * @param fileRepository        file repository
     * @param networkStatusProvider view flag provider
     */
    public IssueDetailsBasePresenter(
            final IssueSyncManager dataProvider,
            final BaseIssueListPresenter<T> issuePresenter,
            final AppNetworkMonitor connectivityService,
            final MarkupStateHolder matcher,
            final AssigneeDataStore assignee,
            final AssigneeManager userRepository,
            final DatePickerModel dueDateProvider,
            final DateFormatter dateUtils,
            final ActionEventBus actionQueue,
            final PhotoAttachmentStore photoNavigator,
            final AppSettingsStore permissionHelper,
            final PhotoSourceSubject photoAttachments,
            FileViewerManager fileRepository,
            ViewFlagModel networkStatusProvider) {
        // Passes the shared services to the superclass; issueRepository, dataProvider and
        // connectivityService, used throughout, come from there.
        super(issuePresenter, connectivityService, dataProvider);
        assigneePicker = assignee;
        this.userRepository = userRepository;
        this.dueDateProvider = dueDateProvider;
        this.dateUtils = dateUtils;
        this.actionQueue = actionQueue;
        this.photoNavigator = photoNavigator;
        this.permissionHelper = permissionHelper;
        this.photoPicker = photoAttachments;
        this.fileRepository = fileRepository;
        this.networkStatusProvider = networkStatusProvider;
    }

    /**
     * Returns the photo picker.
     */
    public PhotoSourceSubject getPhotoPicker() {
        return photoPicker;
    }

    /**
     * Loads file by URN.
     *
     * @param urn File URN to search for.
     */
    private Observable<Boolean> observeFileById(@NonNull final String urn) {
        // ofType passes on only FileEntity items. switchMap drops the previous file's
        // offline-record stream whenever a new file is emitted, so the flag always describes the
        // latest file.
        return fileRepository.findFileByUrn(urn)
                             .ofType(FileEntity.class)
                             .switchMap(this::loadFileSelection);
    }

    /**
     * The boolean is ignored. Each emission of the offline stream simply re-runs onEntityUpdated,
     * which re-subscribes the attachment, sync status and file streams.
     */
    private void onIssueUpdateComplete(final Boolean updateResult) {
        // Cycle back and update the entities after they are actually modified.
        onEntityUpdated();
    }

    /**
     * Called for every issue action; no action type is handled here.
     *
     * @param action action
     */
    protected void onActionSelected(final IssueAction action) {
        // The switch has only a default branch, so the base class ignores every mode; subclasses
        // override this to react to actions coming from issueRepository's item stream.
        switch (action.getMode()) {
        default:
            // Do nothing.
            break;
        }
    }

    // Performs due date update action.
    private Observable<BaseIssueEntity> updateDueDate(final Date date) {
        // Check whether dueDate has changed.
        final Date oldDate = dateUtils.parseServerDate(currentEntity.getAttributes().getDueDate());
        // Cases: both null gives false; new null with a stored date gives true (clearing); new
        // date equal to the stored one gives false. For example, picking the date already stored
        // returns Observable.just(currentEntity) and saves nothing.
        final boolean dateChanged = date == null && oldDate != null ||
                                    date != null && !date.equals(oldDate);
        // Update due date.
        return dateChanged
               ? dataProvider.saveDueDate(currentEntity,
                                              date != null ? dateUtils.formatIsoUtcAlt(date) : null)
               : Observable.just(currentEntity);
    }

    // Removes old subscriptions for due date and adds another.
    private void subscribeDueDate() {
        // Drops the previous picker stream so only one due-date request is live at a time.
        AppUtils.unsubscribeQuietly(dueDateSubscription);
        final Date dueDate = dateUtils.parseServerDate(
                currentEntity.getAttributes().getDueDate());
        AppUtils.incrementSubscriptions();
        // The request is keyed by currentEntity.hashCode() and seeded with the stored date. Picks
        // are handled off the main thread, and switchMap abandons an earlier save when a newer
        // pick arrives; the result returns on the main thread.
        dueDateSubscription = dueDateProvider.request(currentEntity.hashCode(), dueDate)
                                             .compose(AppUtils.getIoTransformer())
                                             .switchMap(this::updateDueDate)
                                             .compose(AppUtils.getIoMainTransformer())
                                             .subscribe(this::onDueDateRefreshed);
    } // subscribeDueDate()

    // Refreshes parent presenter.
    private void onDueDateRefreshed(final BaseIssueEntity issue) {
        // Runs after a save and also after an unchanged pick, so the parent list refreshes either
        // way.
        issueRepository.refresh();
    }

    // Removes old subscription for changing an assignee and adds another one.
    private void subscribeAssignee() {
        // Same replace-then-subscribe pattern as subscribeDueDate.
        AppUtils.unsubscribeQuietly(assigneeSubscription);
        AppUtils.incrementSubscriptions();
        // Seeded with getCurrentAssignee(), which is null when the issue has no assignee.
        assigneeSubscription = assigneePicker.request(currentEntity.hashCode(),
                                                                               getCurrentAssignee())
                                             .compose(AppUtils.getIoTransformer())
                                             .switchMap(this::updateAssignee)
                                             .compose(AppUtils.getIoMainTransformer())
                                             .subscribe(this::onAssigneeRefreshed);
    }

    /**
     * Cases: a picked assignee with an ID counts as changed when that ID differs from the current
     * one, including when the current is null. A null pick, or one without an ID, counts as
     * changed only when someone is currently assigned. For example, current "u1" with a null pick
     * gives true; current null with a null pick gives false.
     */
    private boolean isAssigneeChanged(final String currentUserId,
                                      final AssigneeEntity newAssignee) {
        if (newAssignee != null && newAssignee.getOxygenId() != null) {
            return !newAssignee.getOxygenId().equals(currentUserId);
        } else {
            return currentUserId != null;
        }
    }

    // Changes assignee.
    private Observable<BaseIssueEntity> updateAssignee(final AssigneeEntity assignee) {
        // Compares by assignee ID only; when nothing changed, the entity is emitted as-is instead
        // of being saved.
        final String currentUserId = currentEntity.getAttributes().getAssigneeId();
        final boolean newAssigneeToSave = isAssigneeChanged(currentUserId, assignee);
        // Save assignee changes.
        return newAssigneeToSave
               ? dataProvider.saveAssignee(currentEntity, assignee)
               : Observable.just(currentEntity);
    }

    // Refreshes parent presenter.
    private void onAssigneeRefreshed(final BaseIssueEntity issue) {
        issueRepository.refresh();
    }

    // Loads the issue attachments.
    private void subscribeAttachments() {
        // Replaces any earlier attachment stream, because onEntityUpdated calls this on every
        // reload.
        AppUtils.unsubscribeQuietly(attachmentsSubscription);
        AppUtils.incrementSubscriptions();
        // distinctUntilChanged skips a list equal to the previous one, so showIssue is not called
        // again for unchanged data.
        attachmentsSubscription =
                dataProvider.observeAttachments(currentEntity)
                                             .distinctUntilChanged()
                                             .compose(AppUtils.getIoMainTransformer())
                                             .subscribe(this::onAttachmentsLoaded);
    }

    // Called when issue attachments are retrieved.
    private void onAttachmentsLoaded(final List<IssueAttachment> issueAttachments) {
        // Kept for getFailedAttachments and for the re-render in onAttachmentActionDone.
        attachments = issueAttachments;
        if (isViewAttached()) {
            T issue = currentEntity;
            // The arguments are the issue, null, the offline flag, the retry flag, whether
            // attachment retries are still pending, and the list.
            getView().showIssue(issue,
                                null,
                                connectivityService.isOffline(),
                                retryingIssueUpdate,
                                !pendingAttachmentIds.isEmpty(),
                                issueAttachments);
            // The loader is hidden only when sync is not busy; otherwise it stays as set by
            // updateProgressIndicator.
            if (!isSyncInProgress(currentEntity.getDefaultSyncStatus(), connectivityService.isOffline())) {
                getView().setLoadingVisible(false);
            }
        }
    }

    /**
     * Public entry point that re-runs the same reload as onEntityUpdated.
     */
    public void refreshIssue() {
        //trigger reloading the issue. Can be used by subclasses to register
        //changes that are not reloaded by default.
        onEntityUpdated();
    }

    /**
     * Keeps at most one subscription per BehaviorValue. remove returns the previous subscription,
     * or null, and that one is unsubscribed, so calling this twice with the same value replaces
     * the stream. skip(1) drops the current value delivered on subscribe, so the operation runs
     * only for later changes.
     */
    protected <K> void subscribeBehavior(final BehaviorValue<K> behaviorValue,
                                         final rx.functions.Func1<K, Observable<BaseIssueEntity>>
                                                 operation) {
        AppUtils.unsubscribeQuietly(attachmentSubscriptions.remove(behaviorValue));
        Subscription subscription = behaviorValue.asObservable()
                .skip(1)
                                                 .compose(AppUtils.getIoTransformer())
                                                 .switchMap(operation)
                                                 .compose(AppUtils.getIoMainTransformer())
                                                 .subscribe(this::onIssueRefreshed);
        // Keep reference for inner subscription
        attachmentSubscriptions.put(behaviorValue, subscription);
        // Also registered with the superclass list in addition to the map entry.
        addSubscription(subscription);
    }

    // Refreshes parent presenter.
    private void onIssueRefreshed(final BaseIssueEntity issue) {
        issueRepository.refresh();
    }

    /**
     * Called when users are loaded.
     *
     * @param result result
     */
    private void onAttachmentUpdateResult(final Boolean result) {
        // The emitted boolean becomes the photos-editable flag, and then the issue parts are
        // reloaded; nothing happens while no view is attached.
        if (isViewAttached()) {
            boolean permissionToEdit = result;
            getView().setPhotosEditable(permissionToEdit);
            onEntityUpdated();
        }
    }

    // Subscribes to user loading.
    private void subscribeUsers() {
        // Registered through addSubscription, so it is not replaced on reload; it is started once
        // in attachView.
        addSubscription(userRepository.observeLoaded()
                                      .compose(AppUtils.getIoMainTransformer())
                                      .subscribe(this::onAttachmentUpdateResult));
    }

    // Subscribes to issue actions.
    private void subscribeActions() {
        // distinctUntilChanged means the same IssueAction set twice in a row reaches
        // onActionSelected once.
        Subscription subscription =
                issueRepository.getItemStream()
                                .distinctUntilChanged()
                                .compose(AppUtils.getIoMainTransformer())
                                .subscribe(this::onActionSelected);
        addSubscription(subscription);
    }

    // Initializes attachments actions manager.
    private void subscribeAttachmentActions() {
        // Maps each delete result to a pair of attachment ID and success flag.
        Observable<Pair<String, ?>> removeActions =
                actionQueue.observeActionType(ActionType.DELETE_ISSUE_ATTACHMENT)
                                    .map(action -> {
                                       DeleteIssueAttachmentActionData2 data =
                                               action.getEntity().getData(DeleteIssueAttachmentActionData2.class);
                                       return new Pair<>(data.getAttachmentId(), action.isSuccess());
                                   });

        // Same mapping for create results, so both kinds merge into one stream of pairs.
        Observable<Pair<String, ?>> createActions =
                actionQueue.observeActionType(ActionType.CREATE_ISSUE_ATTACHMENT)
                                    .map(action -> {
                                        CreateAttachmentActionData2 data =
                                                action.getEntity().getData(CreateAttachmentActionData2.class);
                                        return new Pair<>(data.getAttachmentId(), action.isSuccess());
                                    });
        // Only the ID of each pair is read downstream; the success flag does not affect handling.
        Subscription subscription =
                Observable.merge(removeActions, createActions)
                                               .compose(AppUtils.getIoMainTransformer())
                                               .subscribe(this::onAttachmentActionDone);

        addSubscription(subscription);
    }

    /**
     * Called when an attachment action is emitted.
     *
     * @param actions Pair of attachment ID and action state.
     */
    private void onAttachmentActionDone(final Pair<String, ?> actions) {
        // The ID is removed whatever the outcome. The view is re-rendered only when the set
        // becomes empty. For example, retrying two failed attachments adds two IDs: the first
        // result leaves one pending and shows nothing, and the second empties the set and calls
        // showIssue with pending false.
        final String attachmentId = actions.first;
        pendingAttachmentIds.remove(attachmentId);
        if (pendingAttachmentIds.isEmpty()) {
            if (isViewAttached()) {
                //Trigger re-computing of visible state
                getView().showIssue(currentEntity, null,
                                    connectivityService.isOffline(),
                                    retryingIssueUpdate,
                                    !pendingAttachmentIds.isEmpty(),
                                    attachments);
            }
        }
    }

    /**
     * Observes the issue with the given ID.
     */
    protected abstract Observable<T> observeIssue(String id);

    // Reloads the issue when the network state changes.
    private void subscribeNetwork() {
        // Every change in the offline state reloads the issue's parts through
        // onIssueUpdateComplete.
        Subscription subscription =
                connectivityService.observeOffline()
                                .compose(AppUtils.getIoMainTransformer())
                                .subscribe(this::onIssueUpdateComplete);
        addSubscription(subscription);
    }

    /**
     * Recreated on every reload, with the old stream dropped first.
     */
    private void subscribeSyncStatus() {
        AppUtils.unsubscribeQuietly(syncStatusSubscription);
        AppUtils.incrementSubscriptions();
        // A null issue maps to SYNCED, which never counts as busy.
        Observable<Pair<SyncStatus, Boolean>> issueSource = observeIssuePair()
                .map(input -> new
                        Pair<>(input.first == null
                               ? SyncStatus.SYNCED
                               : input.first.getDefaultSyncStatus(),
                               input.second));

        // Repeats are dropped, non-busy pairs are filtered out, and debounce waits one second of
        // quiet before passing the last busy pair on. The pair is then checked again because
        // retryingIssueUpdate may have changed during the wait. For example, if retryIssueUpdate
        // runs within that second, the pair is dropped and no loader is shown.
        Observable<Pair<SyncStatus, Boolean>> delayReset =
                issueSource.distinctUntilChanged()
                                .filter(this::checkSyncBusy)
                                .debounce(1, TimeUnit.SECONDS)
                                // check sync
                                .filter(this::checkSyncBusyDelayed);

        // Only busy pairs arrive here, so this stream can only turn the loader on.
        syncStatusSubscription = delayReset
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateProgressIndicator);
    }

    // Subscribes to the linked file and its availability.
    private void subscribeFile(@NonNull String urn) {
        // Replaces the stream for any previously linked file.
        AppUtils.unsubscribeQuietly(fileSubscription);
        AppUtils.incrementSubscriptions();

        // combineLatest emits nothing until both the file flag and the network flag have emitted
        // once; after that, each change in either emits a fresh pair.
        fileSubscription =
                Observable.combineLatest(
                    observeFileById(urn),
                    networkStatusProvider.asObservable(),
                    Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onFileSelectionChanged);
    }

    /**
     * The first value is the file-availability flag from loadFileSelection, and the second is
     * networkStatusProvider's value.
     */
    private void onFileSelectionChanged(final Pair<Boolean, Boolean> fileSelection) {
        boolean hasFile = fileSelection.first;
        boolean isOnline = fileSelection.second;
        // Stored for onFileSelected, which decides between opening the file and showing an error.
        this.hasSelectedFile = hasFile;
        if (isViewAttached()) {
            // selectedFile was already assigned inside loadFileSelection before this pair was
            // emitted.
            getView().addAttachment(selectedFile, hasFile && !isOnline);
        }
    }

    /**
     * Combines the file with its offline record and the network state.
     */
    private Observable loadFileSelection(final FileEntity dbFile) {
        // Returns a raw Observable of the flag; the combiner function also assigns selectedFile as
        // a side effect.
        return Observable.combineLatest(fileRepository.findOfflineRecord(dbFile),
                                             connectivityService.observeOffline(),
                                             (offline, online) -> {
            // The offline record takes precedence over the database file when one exists.
            this.selectedFile = offline != null ? offline : dbFile;


            // When the issue carries a viewable GUID, it is applied to the chosen file so the
            // document opens on that view.
            final String viewGuid = currentEntity.getAttributes().getViewableGuid();
            if (!AppUtils.isNullOrEmpty(viewGuid)) {
                selectedFile = DocumentFileUtils.withViewableGuid(selectedFile,
                                                                                  viewGuid);
            }
            // False only when the offline-stream value is true and there is no offline record; in
            // every other combination the file counts as available.
            this.hasSelectedFile = !(online && offline == null);
            return this.hasSelectedFile;
        });
    }

    /**
     * The issue view is attached before the streams start, so their callbacks find a view.
     */
    @Override
    public void attachView(final V view) {
        attachIssueView(view);
        subscribeActions();
        subscribeUsers();
        subscribeNetwork();
        subscribeAttachmentActions();
    }

    /**
     * Needs a non-null currentEntity. It is called from the network stream, from user loading and
     * from refreshIssue.
     */
    @Override
    public void onEntityUpdated() {
        // Update pending status.
        if (currentEntity.getDefaultSyncStatus() == SyncStatus.SYNC_ERROR
            || currentEntity.getDefaultSyncStatus() == SyncStatus.SYNCED) {
            // The retry flag is cleared only once sync has settled as error or synced; while it
            // stays set, isSyncInProgress reports not busy.
            retryingIssueUpdate = false;
        }
        // Update attachments.
        subscribeAttachments();
        // Sync status is re-subscribed on each reload because observeIssuePair uses the current
        // entity's ID.
        subscribeSyncStatus();
        // With no linked URN, no file stream is started and any earlier one is left as it was.
        if (currentEntity.getAttributes().getLinkedFileUrn() != null) {
            subscribeFile(currentEntity.getAttributes().getLinkedFileUrn());
        }
    }

    /**
     * The sync error indicator was tapped: offers to retry or discard the failed attachment
     * changes, unless offline.
     */
    public void onSyncErrorIndicatorClicked() {
        // Nothing is shown while offline or when no view is attached.
        if (isViewAttached() && !connectivityService.isOffline()) {
            getView().showRetryProgress();
        }
    }

    /**
     * Method for checking if Issue is editable (user has permissions to edit
     * Issues and it's not closed)
     */
    public boolean isEditable() {
        // Editable requires a non-empty permitted-attributes collection and a status that is not
        // closed; currentEntity must be set.
        return !AppUtils.isEmpty(currentEntity.getAttributes().getPermittedAttributes()) && !currentEntity.getStatusMetadata().isClosed();
    }

    /** Photos can be added while the issue can be edited. */
    public boolean canAddPhotos() {
        // Adds the null check that isEditable lacks.
        return currentEntity != null && isEditable();
    }

    /** After a rotation the issue's parts are loaded again for the new views. */
    public void onConfigurationChanged() {
        // Without a current issue there is nothing to reload.
        if (currentEntity != null) {
            refreshIssue();
        }
    }

    /**
     * Whether the issue sync is still in progress.
     */
    private boolean isSyncInProgress(SyncStatus syncStatus, boolean hasNetwork) {
        // Busy means SYNC_IN_PROGRESS, or NOT_SYNCED with the second argument false, and in both
        // cases only while no retry is pending.
        return (syncStatus == SyncStatus.SYNC_IN_PROGRESS
                || (syncStatus == SyncStatus.NOT_SYNCED && !hasNetwork))
                && !retryingIssueUpdate;
    }

    /**
     * Result callback for discarded issue updates.
     */
    public Boolean handleDiscardResult(final Boolean discardResult) {
        // Clears the parent's pending update and passes the result on unchanged, so it can be used
        // inside map.
        clearPendingState(discardResult);
        return discardResult;
    }

    // Checks whether sync is busy.
    private Boolean checkSyncBusy(final Pair<SyncStatus, Boolean> issue) {
        // Check applied before the debounce.
        return isSyncInProgress(issue.first, issue.second);
    }

    /**
     * Same check applied after the debounce, so it sees the retry flag as it stands one second
     * later.
     */
    private Boolean checkSyncBusyDelayed(final Pair<SyncStatus, Boolean> delay) {
        return isSyncInProgress(delay.first, delay.second);
    }

    // Shows the loading indicator while sync is busy.
    private void updateProgressIndicator(Pair<SyncStatus, Boolean> active) {
        // Shows the loader only while a view and an issue exist and the AppStateManager.active
        // flag is set.
        if (isViewAttached() && currentEntity != null && AppStateManager.active) {
            getView().setLoadingVisible(true);
        }
    }

    // Clears the pending state in the parent presenter.
    private Boolean clearPendingState(final Boolean discardResult) {
        // Returns its argument so it can also be chained.
        issueRepository.clearPendingUpdate();
        return discardResult;
    }

    /**
     * A null or empty ID gives null without a lookup, and that null seeds the assignee picker.
     */
    private AssigneeEntity getCurrentAssignee() {
        final String assigneeId = currentEntity.getAttributes().getAssigneeId();
        return AppUtils.isNullOrEmpty(assigneeId)
               ? null
               : userRepository.getById(assigneeId);
    }

    /**
     * Pairs each emission of the issue with the latest offline flag; neither emits until both
     * sources have emitted.
     */
    private Observable<Pair<T, Boolean>> observeIssuePair() {
        return Observable.combineLatest(
                observeIssue(currentEntity.getId()),
                connectivityService.observeOffline(),
                Pair::new);
    }

    // Refresh issue on retry button click.
    public void retryIssueUpdate() {
        // Logged with the issue ID before anything else changes.
        Timber.d("Retry Issue update. issueId = %s",
                  currentEntity.getId());
        // Set before the view callback, so sync checks made from now until the next settled status
        // report not busy.
        retryingIssueUpdate = true;
        if (isViewAttached()) {
            getView().onRetryClicked();
        }
        // Only one retry runs at a time.
        AppUtils.unsubscribeQuietly(retrySubscription);
        // first() takes a single result and then ends the stream; failures are only logged, and
        // the flag is cleared later by onEntityUpdated.
        retrySubscription =
                dataProvider.retryIssueSync(currentEntity.getKind(),
                                                         currentEntity.getId())
                                             .compose(AppUtils.getIoMainTransformer())
                                             .first()
                                             .subscribe(r -> Timber
                                                         .d("Retry issue update success."),
                                                 t -> Timber
                                                         .e(t,
                                                                   "Retry issue update failed."));
    }

    /**
     * Opens the linked document when it is available, otherwise shows an error.
     */
    public void onFileSelected() {
        // Does nothing at all when networkStatusProvider's value is true.
        if (!networkStatusProvider.getValue()) {
            if (hasSelectedFile) {
                // Wraps the stored selectedFile, which may be the offline record carrying the
                // viewable GUID.
                IssueAction action = IssueAction.forOpenDocument(selectedFile);
                issueRepository.setItem(action);
            } else {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        }
    }

    /**
     * Cancels any active point placement, then subscribes the assignee picker before dispatching
     * ASSIGN_TO so the pick is caught.
     */
    public void onStatusClicked() {
        if (RobotPointController.isActive) {
            ViewerHolder.instance.cancelPointPlacement();
        }
        subscribeAssignee();
        IssueAction action = IssueAction.ASSIGN_TO;
        issueRepository.setItem(action);
    }

    /**
     * Same order as onStatusClicked, for the due date picker.
     */
    public void onDueDateRequested() {
        if (RobotPointController.isActive) {
            ViewerHolder.instance.cancelPointPlacement();
        }
        subscribeDueDate();
        IssueAction action = IssueAction.DUE_DATE;
        issueRepository.setItem(action);
    }

    /**
     * Dispatches the location description action.
     */
    public void onAddLinkClicked() {
        // Only dispatches the action; no picker is subscribed here.
        if (RobotPointController.isActive) {
            ViewerHolder.instance.cancelPointPlacement();
        }
        IssueAction action = IssueAction.LOCATION_DESCRIPTION;
        issueRepository.setItem(action);
    }

    /**
     * Dispatches the response action.
     */
    public void onAddAssigneeClicked() {
        // Unlike the other handlers, this one does not cancel point placement.
        IssueAction action = IssueAction.RESPONSE;
        issueRepository.setItem(action);
    }

    /**
     * Dispatches the title action.
     */
    public void onTitleClicked() {
        // Cancels point placement before dispatching, as the other field handlers do.
        if (RobotPointController.isActive) {
            ViewerHolder.instance.cancelPointPlacement();
        }
        IssueAction action = IssueAction.TITLE;
        issueRepository.setItem(action);
    }

    /**
     * Dispatches the description action.
     */
    public void onDescriptionClicked() {
        // Same steps as onTitleClicked with the DESCRIPTION action.
        if (RobotPointController.isActive) {
            ViewerHolder.instance.cancelPointPlacement();
        }
        IssueAction action = IssueAction.DESCRIPTION;
        issueRepository.setItem(action);
    }

    /**
     * Dispatches the photo gallery action.
     */
    public void onGalleryClicked() {
        // Dispatched without cancelling point placement.
        IssueAction action = IssueAction.PHOTO_GALLERY;
        issueRepository.setItem(action);
    }

    /**
     * Discard attachment changes and return to stable state.
     */
    public void discardAttachmentChanges() {
        // flatMap runs the discards concurrently, and only the last result reaches the callback.
        // lastOrDefault(true) emits true when nothing has failed, so an empty list still reaches
        // onAttachmentsDiscarded.
        final List<IssueAttachment> failedAttachments = getFailedAttachments();
        Observable.from(failedAttachments)
                          .flatMap(this::discardAttachmentChange)
                          .lastOrDefault(true)
                          .compose(AppUtils.getIoMainTransformer())
                          .subscribe(this::onAttachmentsDiscarded,
                                  t -> Timber.d(
                                          "Discard attachments changes failed."));
    }

    /**
     * Retry attachment changes for failed attachments.
     */
    public void retryAttachmentChanges() {
        // Add the failed attachments reference IDs for removal.
        final List<IssueAttachment> failedAttachments =
                getFailedAttachments();
        // IDs are added before the calls start, so the pending flag is already true in any
        // re-render until their action results arrive.
        for (final IssueAttachment attachment : failedAttachments) {
            pendingAttachmentIds.add(attachment.getId());
        }
        // Trigger progress on adapter.
        if (isViewAttached()) {
            getView().onRetryClicked();
        }
        // The result is only logged; the pending state clears through onAttachmentActionDone as
        // actions complete.
        Observable.from(failedAttachments)
                          .flatMap(this::retryAttachmentUpload)
                          .lastOrDefault(true)
                          .compose(AppUtils.getIoMainTransformer())
                          .subscribe(r -> Timber
                                         .d("Retry attachments changes success."),
                                  t -> Timber
                                          .d("Retry attachments changes failed."));
    }

    /**
     * Opens the attachment photo, or notifies the view when offline.
     */
    public void onAttachmentClicked(final IssueAttachment attachment) {
        // Offline, only the progress is hidden and no photo is opened.
        if (connectivityService.isOffline()) {
            if (isViewAttached()) {
                getView().hideProgress();
            }
        } else {
            // Open photo view.
            PhotoAttachment photoAttachment =
                    PhotoAttachment.createWithoutUrl(attachment.getId(),
                                                      PhotoAttachment.AttachmentType.Issue,
                            AttachmentEvent.AttachmentSource.None);
            // Setting the store value is what opens the photo; the attachment is built without a
            // URL, from its ID.
            photoNavigator.setValue(photoAttachment);
        }
    }

    /**
     * Discard changes related to attachment.
     *
     * @param attachment failed attachment
     */
    private Observable<Boolean> discardAttachmentChange(final IssueAttachment attachment) {
        // Delegates the discard to dataProvider with the current issue.
        return dataProvider.discardAttachment(attachment, currentEntity);
    }

    /**
     * Called when attachment changes are discarded.
     *
     * @param discardResult result.
     */
    private void onAttachmentsDiscarded(final Boolean discardResult) {
        // Logged on the single result that lastOrDefault emits.
        Timber.d("Discard attachments changes success.");
        if (isViewAttached()) {
            getView().onEditDueDate();
        }
    }

    /**
     * Discard issue changes.
     */
    public void discardIssueUpdate() {
        // first() limits this to one result; handleDiscardResult then clears the parent's pending
        // update before logging.
        dataProvider.discardIssueChanges(currentEntity)
                          .compose(AppUtils.getIoMainTransformer())
                          .first()
                          .map(this::handleDiscardResult)
                          .subscribe(r -> Timber
                                         .d("Discard issue update success."),
                                  t -> Timber
                                          .d("Discard issue update failed."));
    }

    /**
     * Discard the last changes for the given issue directly in DB.
     */
    public void discardIssueLocalChanges() {
        // A new issue has no synced state to restore, so instead of discarding, only the photos
        // are refreshed.
        final boolean isNewIssue = BaseIssueEntity.isNewId(currentEntity.getId());
        if (!isNewIssue) {
            dataProvider.discardLocalChanges(currentEntity.getKind(),
                    currentEntity.getContainerId(),
                                                  currentEntity.getId(),
                    true,
                    false)
                              .compose(AppUtils.getIoMainTransformer())
                              .first()
                              .subscribe(r -> Timber
                                             .d("Discard issue update success."),
                                      t -> Timber
                                              .d("Discard issue update failed."));
        } else {
          // If the current Issue is newly created, refresh photos if view is attached.
            if (isViewAttached()) {
                getView().refreshPhotos();
            }
        }
    }

    /**
     * Releases the presenter-held streams before the superclass detaches the view.
     */
    @Override
    public void detachView() {
        // Unsubscribe and clean up memory.
        AppUtils.unsubscribeAll(attachmentSubscriptions.values());
        // Cleared so the next subscribeBehavior call starts with an empty map.
        attachmentSubscriptions.clear();
        // Subscriptions.
        AppUtils.unsubscribeEach(dueDateSubscription,
                                     assigneeSubscription,
                                     attachmentsSubscription,
                                     fileSubscription,
                                     syncStatusSubscription,
                                     retrySubscription);
        // Called last, after this class's own streams are released.
        super.detachView();
    }

    /**
     * Returns a list of failed attachments.
     */
    @NonNull
    private List<IssueAttachment> getFailedAttachments() {
        // A null attachments list yields an empty result instead of failing.
        List<IssueAttachment> failedAttachments = new ArrayList<>();
        if (attachments != null) {
            for (final IssueAttachment attachment : attachments) {
                if (attachment.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                    failedAttachments.add(attachment);
                }
            }
        }
        // Contains only attachments whose status is SYNC_ERROR; the caller may receive an empty
        // list.
        return failedAttachments;
    }

    // Retries an attachment upload.
    private Observable<Boolean> retryAttachmentUpload(final IssueAttachment attachment) {
        // Delegates to dataProvider; its result is collected by retryAttachmentChanges.
        return dataProvider.retryAttachment(attachment);
    }
}
