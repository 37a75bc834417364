package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import androidx.annotation.NonNull;

import com.evrinex.bim.docs.issue.sync.FieldIssueSyncService;
import com.evrinex.bim.docs.issue.sync.IssueSyncManager;
import com.evrinex.bim.docs.issue.sync.RfiSyncRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.data.IssueTypeActionData2;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.ReplaySubject;

import timber.log.Timber;

/**
 * The {@link ActionDispatcher} manages the submission of actions from the UI. This class is
 * responsible for understanding what type of action is being submitted & calling the correct action
 * process for that specific action type. Ideally all actions will originate here.
 * 
 * <p>
 * The class will maintain a reference to a given action's cancellation ID so that actions with an
 * older timestamp & the same cancellation ID can be ignored. For example, 1. a toggle event's
 * callback could occur at any time 2. if a caller is clicking items in a list we could see the same
 * cancellation ID come through for completion callbacks even though they were submitted at
 * different times.
 * </p>
 *
 */
public class ActionDispatcher {
  // Use the type to determine the correct service and create
  private final ActionProcessor issueSyncManager;
  /**
   * Also used for RFI issue types chosen by getIssueSyncManager.
   */
  private final ActionProcessor rfiSyncManager;
  /**
   * Serves points, field issues and field issue metadata actions.
   */
  private final ActionProcessor pointSyncManager;
  private final ActionProcessor markupSyncManager;
  private final ActionProcessor calloutSyncManager;
  private final ActionProcessor checklistSyncManager;
  private final ActionProcessor fileSyncManager;
  private final ActionProcessor folderSyncManager;
  private final ActionProcessor userSyncManager;
  private final ActionProcessor lbsSyncManager;
  private final ActionProcessor dailyLogSyncManager;

  // list of pending actions which could be cancelled by subsequent actions in the
  // case that an action is being submitted repeatedly by the user
  private List<PendingAction> pendingActions;
  
  // last timestamp of cancellation action per unique cancellation ID
  // when new actions come in, previous actions with this ID will be ignored
  private final Map<String, Long> lastCancellationTimes;

  /**
   * Constructor, initializes sync manager references.
   * 
   * @param issueSyncManager Issue sync manager.
   * @param rfiSyncManager RFI sync manager.
   * @param pointSyncManager Point sync manager.
   * @param markupSyncManager Markup sync manager.
   * @param calloutSyncManager manages the syncing of callouts to and from the API.
   * @param checklistSyncManager manages the checklist entities.
   * @param fileSyncManager manages jobs that involve downloading files and folders.
   * @param folderSyncManager manages jobs that involve downloading folder metadata.
   * @param userSyncManager manages jobs that involve obtaining various user related info.
   * @param lbsSyncManager Manages jobs that involve LBS/location information.
   * @param dailyLogSyncManager manages jobs that involve daily logs.
   */
  public ActionDispatcher(
      final IssueSyncManager issueSyncManager, final RfiSyncRepository rfiSyncManager,
      final FieldIssueSyncService pointSyncManager, final MarkupSyncManager markupSyncManager,
      final FolderSyncService calloutSyncManager,
      final ActionRepository checklistSyncManager, final FileDownloader fileSyncManager,
      final FolderSyncActionHandler folderSyncManager, final ProjectSyncProcessor userSyncManager,
      final LbsSyncManager lbsSyncManager,
      final DailyLogActionHandler dailyLogSyncManager) {
    this.issueSyncManager = issueSyncManager;
    this.rfiSyncManager = rfiSyncManager;
    this.pointSyncManager = pointSyncManager;
    this.markupSyncManager = markupSyncManager;
    this.calloutSyncManager = calloutSyncManager;
    this.checklistSyncManager = checklistSyncManager;
    this.fileSyncManager = fileSyncManager;
    this.folderSyncManager = folderSyncManager;
    this.userSyncManager = userSyncManager;
    this.lbsSyncManager = lbsSyncManager;
    this.dailyLogSyncManager = dailyLogSyncManager;
    // This list is guarded by this object's lock and the map has no locking; result callbacks run on
    // the IO transformer's thread.
    pendingActions = new ArrayList<>();
    lastCancellationTimes = new HashMap<>();
  }

  /**
   * Get the sync manager for an Issue (ISSUE, RFI, POINT, FIELD_ISSUE).
   * 
   * @param type The Issue type.
   * @return The issue sync manager for the given Issue type.
   */
  private ActionProcessor getIssueSyncManager(IssueType type) {
    switch (type) {
      case RFI:
        return rfiSyncManager;
      case Issue:
        return issueSyncManager;
      case Point:
      case FieldIssue:
        return pointSyncManager;
      default:
        Timber.e("Missing issue sync manager for type %s", type);
        // A null return here makes enqueueAction fail the action with UNKNOWN_SERVICE.
        return null;
    }
  }

  /**
   * Get the appropriate {@link ActionProcessor} for the given {@link ActionEntity}.
   * @param actionEntity action to be processed.
   * @return     the action processor associated with this action.
   */
  private ActionProcessor getSyncManager(@NonNull final ActionEntity actionEntity) {
    switch (actionEntity.getType()) {
      // issues
      case CREATE_ISSUE:
      case SYNC_ISSUE:
      case SYNC_BASE_ISSUES:
      case SYNC_PROJECT_ISSUES:
      case SYNC_PROJECT_RFIS:
      case SYNC_PROJECT_FIELD_ISSUES:
      case UPDATE_ISSUE:
      case CREATE_ISSUE_COMMENT:
      case CREATE_ISSUE_ATTACHMENT:
      case DELETE_ISSUE_ATTACHMENT:
        // Issue actions need an IssueTypeActionData2 payload; the issue type in it chooses the
        // processor.
        IssueTypeActionData2 data = actionEntity.getData(IssueTypeActionData2.class);
        IssueType type = data.getIssueType();
        return getIssueSyncManager(type);

      // points
      case CREATE_POINT:
      case SYNC_PROJECT_POINTS:
      case SYNC_POINT:
      case SYNC_BASE_POINTS:
      case UPDATE_POINT:
      case ADD_ATTRIBUTE:
      case ADD_TYPE:
      case PUT_MAPPING:
        return pointSyncManager;

      // markups
      case SYNC_MARKUP:
      case SYNC_MARKUPS:
      case CREATE_MARKUP:
      case UPDATE_MARKUP:
      case DELETE_MARKUP:
        return markupSyncManager;

      // checklists
      case SYNC_CHECKLIST_LIST:
      case SYNC_CHECKLIST:
      case CREATE_CHECKLIST_FROM_TEMPLATE:
      case UPDATE_CHECKLIST:
      case UPDATE_CHECKLIST_SECTION:
      case UPDATE_CHECKLIST_SECTION_ITEM:
      case CLEAR_CHECKLIST_ARCHIVED_ITEMS:
      case SYNC_CHECKLIST_TEMPLATE_LIST:
      case SYNC_CHECKLIST_TEMPLATE:
      case CREATE_CHECKLIST_ITEM_ATTACHMENT:
      case SYNC_CHECKLIST_SIGNATURE:
      case SYNC_CHECKLIST_SIGNATURE_LIST:
      case UPDATE_CHECKLIST_SIGNATURE:
      case SYNC_CHECKLIST_ISSUE_METADATA:
      case SYNC_CHECKLIST_ISSUE_METADATA_LIST:
        return checklistSyncManager;

      // files
      case DOWNLOAD_FILE:
      case DOWNLOAD_FOLDER:
      case RETRY_DOWNLOAD:
        return fileSyncManager;
      case DOWNLOAD_FOLDER_METADATA:
        return folderSyncManager;

      // user auth
      case SYNC_PROJECT_USERS_AND_ROLES:
      case SYNC_PROJECT_USERS:
      case SYNC_PROJECT_COMPANIES:
      case SYNC_PROJECT_ROLES:
      case SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS:
      case SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS:
      case SYNC_CURRENT_USER_DAILYLOGS_PERMISSIONS:
        return userSyncManager;

      // field issue metadata
      case SYNC_FIELD_ISSUE_TYPES:
      case SYNC_FIELD_ISSUE_ROOT_CAUSES:
      case SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING:
      case SYNC_ISSUE_CUSTOM_ATTR_DEFINITION:
      case SYNC_ISSUE_CUSTOM_ATTR_MAPPING:
        return pointSyncManager;

      // callouts
      case SYNC_CALLOUTS:
        return calloutSyncManager;

      // LBS
      case SYNC_LBS:
        return lbsSyncManager;

      // Daily Logs
      case SYNC_DAILY_LOGS:
      case SYNC_DAILY_LOG_WIDGET:
      case UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER:
      case UPDATE_DAILY_LOG_WEATHER:
      case CREATE_DAILY_LOG_LABOR_ITEM:
      case UPDATE_DAILY_LOG_LABOR_ITEM:
      case DELETE_DAILY_LOG_LABOR_ITEM:
      case UPDATE_DAILY_LOG_NOTE:
      case UPDATE_DAILY_LOG:
        return dailyLogSyncManager;

      // unknown actions
      default:
        // Unmapped types return null, and the action then fails with UNKNOWN_SERVICE instead of
        // throwing here.
        return null;
    }
  }

  /**
   * A cancellation action entity is submitted by the user and identifies cancellation
   * ID that should be used to cancel actions with the specified ID. The cancellation
   * ID and the timestamp are stored and then any subscriptions currently processing the
   * affected actions are unsubscribed and their result subjects completed with a
   * successful result.
   * 
   * @param cancelActionEntity representation of cancellation action.
   * @return an observable which emits the cancellation action entity.
   */
  private synchronized Observable<ActionEntity> handleCancellation(ActionEntity cancelActionEntity) {
    String cancellationId = cancelActionEntity.getCancellationId();
    // A cancel with no ID does nothing and is simply echoed back.
    if(cancellationId == null) {
      return Observable.just(cancelActionEntity);
    }
    
    // The newest cancel time replaces any earlier one; later actions with an older timestamp are
    // skipped by isCancelled.
    lastCancellationTimes.put(cancellationId, cancelActionEntity.getTimestamp());

    // A new list is built instead of removing entries while iterating over pendingActions.
    List<PendingAction> newPendingActions = new ArrayList<>();
    for (PendingAction pendingInfo : pendingActions) {
      if(cancellationId.equals(pendingInfo.getCancellationId())) {
        ReplaySubject<Boolean> cachedFuture = pendingInfo.getResultSubject();
        // Unsubscribe before completing, so the processor result cannot emit after the forced
        // success.
        AppUtils.unsubscribeQuietly(pendingInfo.getSubscription());
        // Signal a successful result so that the completion
        // handler does not need to check for issues
        cachedFuture.onNext(true);
        cachedFuture.onCompleted();
      } else {
        newPendingActions.add(pendingInfo);
      }
    }
    pendingActions = newPendingActions;
    return Observable.just(cancelActionEntity);
  }

  /**
   * Given an action entity and Timber processor, queue the action for processing.
   * 
   * @param actionEntity entity representing the action to be processed.
   * @param processor service responsible for processing the action.
   * @return an observable which emits the result of the actions processing.
   */
  @NonNull
  private Observable<ActionEntity> enqueueAction(
      final ActionEntity actionEntity, final ActionProcessor processor) {
    // Create a subject which allows other observers to be notified when
    // this action has been completed (replayed: the caller may subscribe after a fast processor is done)
    ReplaySubject<Boolean> resultSubject = ReplaySubject.create();

    Observable<ActionEntity> actionFuture;
    if (processor != null) {
      actionFuture = processor.process(actionEntity);
    } else {
      Exception unknownServiceError =
          new ActionException(ActionException.ActionErrorType.UNKNOWN_SERVICE);
      // Errors are delivered through the observable, not thrown, so callers handle them the same
      // way as processor failures.
      actionFuture = Observable.error(unknownServiceError);
    }
    // A.A() keeps only the last result, so onActionCompleted runs once, after the processor
    // completes.
    Subscription actionSubscription = actionFuture.first().compose(AppUtils.getIoTransformer())
        .subscribe(result -> onActionCompleted(resultSubject, actionEntity, result), resultSubject::onError);

    // Only actions with cancellation IDs will be cancellable
    if (actionEntity.getCancellationId() != null) {
      // Registered after subscribing; a processor that completes synchronously has already called
      // remove and left a stale entry here.
      synchronized (this) {
        pendingActions.add(new PendingAction(actionEntity, actionSubscription, resultSubject));
      }
    }
    
    // Map the result back to the original action entity
    return resultSubject.first().map(new ActionToggleCallback(actionEntity));
  }

  /**
   * Called once an action's processor has emitted a result. Will notify the class' reference
   * to that action's result observable.
   * 
   * @param observer subject to notify once the processing is complete.
   * @param actionEntity the processed action entity.
   * @param result the result emitted by the processor.
   */
  private void onActionCompleted(ReplaySubject observer, ActionEntity actionEntity, Object result) {
    observer.onNext(true);
    // Removal relies on PendingAction equality built from the action entity alone.
    synchronized (this) {
      pendingActions.remove(new PendingAction(actionEntity));
    }
  }

  /**
   * Check if an action is cancelled based on the current record of cancellations and the given
   * action.
   * 
   * @param actionEntity to check for cancellation.
   * @return true if action is cancelled, otherwise false.
   */
  private boolean isCancelled(ActionEntity actionEntity) {
    String cancellationId = actionEntity.getCancellationId();
    if (cancellationId == null) {
      return false;
    }

    Long lastCancelledTime = lastCancellationTimes.get(cancellationId);
    // Strictly greater: an action with the same timestamp as the cancel still runs.
    return lastCancelledTime != null && lastCancelledTime > actionEntity.getTimestamp();
  }

  /**
   * Submit an action for processing.
   * 
   * @param actionEntity representing action to be performed.
   * @return an observable which emits the action that was put into the queue.
   */
  public Observable<ActionEntity> submit(ActionEntity actionEntity) {
    if (ActionType.CANCEL_ACTION.equals(actionEntity.getType())) {
      return handleCancellation(actionEntity);
    }

    // Skipped actions are still emitted as if they went through, so callers see no error.
    if (isCancelled(actionEntity)) {
      Timber.i("Action %s for cancellation ID %s was skipped due to previous cancellation",
          actionEntity.getId(), actionEntity.getCancellationId());
      return Observable.just(actionEntity);
    }

    ActionProcessor service = getSyncManager(actionEntity);
    return enqueueAction(actionEntity, service);
  }

  /**
   * Applies the sync flag to the action: SYNCED on success, SYNC_ERROR otherwise. The callers go
   * on with the action itself.
   */
  static void applySyncState(ActionEntity actionEntity, Boolean success) {
    Timber.d("Action %s (%s) finished, success: %s", actionEntity.getId(), actionEntity.getType(), success);
    actionEntity.setStatus(Boolean.TRUE.equals(success) ? SyncStatus.SYNCED : SyncStatus.SYNC_ERROR);
  }

  /**
   * An action being processed: its subscription and result subject, so that a cancel action can
   * stop it. Two entries are equal when they hold the same action.
   */
  static final class PendingAction {
    private final ActionEntity actionEntity;
    private final Subscription subscription;
    private final ReplaySubject<Boolean> resultSubject;

    PendingAction(ActionEntity actionEntity) {
      this(actionEntity, null, null);
    }

    PendingAction(ActionEntity actionEntity, Subscription subscription, ReplaySubject<Boolean> resultSubject) {
      this.actionEntity = actionEntity;
      this.subscription = subscription;
      this.resultSubject = resultSubject;
    }

    String getCancellationId() {
      return actionEntity.getCancellationId();
    }

    Subscription getSubscription() {
      return subscription;
    }

    ReplaySubject<Boolean> getResultSubject() {
      return resultSubject;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof PendingAction && actionEntity.equals(((PendingAction) o).actionEntity);
    }

    @Override
    public int hashCode() {
      return actionEntity.hashCode();
    }
  }
}
