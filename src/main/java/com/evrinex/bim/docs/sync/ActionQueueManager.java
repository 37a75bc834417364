/*
 * Routes action entities either straight to the server or into one of four queues, and drains each
 * queue whenever its queue stream, its own feedback subject or the network state emits. start()
 * must be called once to wire the four pipelines; until then queued actions only accumulate.
 * CREATE actions are submitted concurrently, counted by a static counter capped at 30, while the
 * other queues submit one action at a time and wait for it to finish. Failures pass through
 * handleError, which marks the app offline on network errors, re-enqueues timed-out CREATE actions
 * and schedules delayed retries after 429 and 503 responses.
 */
package com.evrinex.bim.docs.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.util.AppUtils;

import java.net.SocketTimeoutException;
import java.util.Objects;

import rx.Observable;

import rx.subjects.PublishSubject;

import timber.log.Timber;

import retrofit2.HttpException;
import retrofit2.Response;

public class ActionQueueManager {

    /**
     * Static, so it is shared by every instance. It counts CREATE actions that have been submitted
     * but not yet settled. invokeQueuedAction increments it. Success, a synchronous submit
     * failure, handleQueuedError or a delayed retry decrements it. onNetworkStateChanged starts no
     * new CREATE action while it is 30 or more.
     */
    private static int activeCount = 0;
    private final ActionDispatcher actionRepository;
    private final AppNetworkMonitor networkMonitor;
    private final NetworkConnectivityChecker networkErrorChecker;
    private final AppSettingsStore localStore;
    private final ActionSyncManager updateQueue;
    private final ActionSyncManager createQueue;
    private final ActionQueue syncQueue;
    private final ActionQueue backgroundSyncQueue;
    /**
     * Guards start() so the four pipelines are wired only once per instance.
     */
    private volatile boolean started = false;
    /**
     * Seeded from the monitor here, then overwritten on every network emission in
     * onNetworkStateChanged; enqueue reads it to reject IMMEDIATE_SYNC actions that need the
     * network.
     */
    private volatile boolean offline;
    /**
     * Instantiates a new ActionQueueManager
     *
     * @param actionRepository      Repo for doing action
     * @param networkMonitor        Network monitor
     * @param networkErrorChecker   Network error checker
     * @param localStore            Settings store
     * @param updateQueue           Update action queue
     * @param createQueue           Create action queue
     * @param syncQueue             Sync action queue
     * @param backgroundSyncQueue   Background sync action queue
     */
    public ActionQueueManager(final ActionDispatcher actionRepository,
                              final AppNetworkMonitor networkMonitor,
                              final NetworkConnectivityChecker networkErrorChecker,
                              final AppSettingsStore localStore,
                              final ActionSyncManager updateQueue,
                              final ActionSyncManager createQueue,
                              final DailyLogActionSync syncQueue,
                              final DailyLogActionSync backgroundSyncQueue) {
        this.actionRepository = actionRepository;
        this.networkMonitor = networkMonitor;
        this.networkErrorChecker = networkErrorChecker;
        this.localStore = localStore;
        this.updateQueue = updateQueue;
        this.createQueue = createQueue;
        this.syncQueue = syncQueue;
        this.backgroundSyncQueue = backgroundSyncQueue;
        offline = networkMonitor.isOffline();
    }

    /**
     * Checks the throwable and its direct cause only, so a SocketTimeoutException nested two
     * levels deep is not treated as a timeout.
     */
    private static boolean isTimeout(Throwable throwable) {
        return throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof SocketTimeoutException;
    }

    /**
     * Gives false for any non-HttpException, so callers can test any throwable against several
     * codes in a row.
     */
    private static boolean isHttpStatus(Throwable throwable, int code) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == code;
    }

    /**
     * Logs a failed action and schedules a retry where the error allows it.
     *
     * @param pendingAction The locally changed data that is going to be synced to server
     * @return false if the action failed because of the network, true otherwise
     */
    private boolean handleError(ActionEntity pendingAction, Throwable throwable) {
        Timber.e("MBIM-8300 Error: id = %s type = %s status = %s isNetworkError %s", pendingAction.id(), pendingAction.type(), pendingAction.status(), networkErrorChecker.isNetworkError(throwable));
        // Network errors are the only case that returns false. invokeNextQueuedAction then leaves
        // the action at the queue head, and handleQueuedError re-enqueues it.
        if (networkErrorChecker.isNetworkError(throwable)) {
            Timber.e("Action failed because of no network, update network state. Action: %s", pendingAction);
            networkMonitor.setOffline();
            return false;
        } else if (isTimeout(throwable)) {
            // Only CREATE actions are re-enqueued on timeout; a timed-out action of any other
            // trigger falls through to return true and is then dequeued without a retry from here.
            if(pendingAction.trigger() == SyncTrigger.CREATE) {
                Timber.e("Action failed because of SocketTimeout. Adding back to Queue : Action: %s", pendingAction);
                enqueue(pendingAction);
                synchronized (createQueue) {
                    activeCount--;
                }
            }
        } else if (isHttpStatus(throwable, 429)) {
            // Delay is the Retry-After value in seconds plus a 2000 ms buffer; when the header is
            // absent or not Timber number, 13 seconds is used, e.g. "Retry-After: 5" gives 7000 ms and
            // no header gives 15000 ms.
            long retryDelay = 2000; // buffer before retry
            long retryAfter;
            try {
                retryAfter = 13;
                Response response = ((HttpException) throwable).response();
                Objects.requireNonNull(response);
                String retryAfterHeader = response.headers().get("Retry-After");
                if (retryAfterHeader != null) {
                    retryAfter = Long.parseLong(retryAfterHeader);
                }
            } catch (NumberFormatException ignored) {
                retryAfter = 13;
            }
            retryDelay += (1000 * retryAfter); // calculate retry after received in seconds
            Timber.e("Action failed Due to 429 Rate limit, will retry after %d ms. Action: %s", retryDelay, pendingAction);
            // The retry is posted to the main looper, so the action sits in no queue until the
            // delay elapses and retryAfterRateLimit re-enqueues it.
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryAfterRateLimit(pendingAction), retryDelay);
        } else if (isHttpStatus(throwable, 503)) {
            Timber.e("Action failed Due to 503 service unavailable, will retry after 60 seconds. Action: %s", pendingAction);
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryAfterServiceUnavailable(pendingAction), 60000L);
        } else {
            // Message building is wrapped so that an exception while formatting still leaves a
            // shorter log line; the action is not retried on this path.
            try {
                Timber.e("Action failed because of Unhandled error. Action: %s Type: %s Error: %s  Error: %s", pendingAction, (throwable.getClass() != null ? throwable.getClass().getCanonicalName() : ""), throwable.getMessage(), (throwable.getCause() != null ? throwable.getCause().getMessage() : ""));
            }catch (Exception e){
                Timber.e("Action failed because of Unhandled error. Action: %s", pendingAction);
            }

        }
        // Timeouts, 429, 503 and unhandled errors all return true, so invokeNextQueuedAction
        // removes the action from its queue; the delayed retries put it back later through
        // enqueue.
        return true;
    }

    /**
     * Runs on the main looper after the 429 delay. It re-enqueues through enqueue, so the action
     * takes its trigger's normal route again, and then decrements activeCount.
     */
    private void retryAfterRateLimit(ActionEntity pendingAction) {
        enqueue(pendingAction);
        synchronized (createQueue) {
            activeCount--;
        }
    }
    /**
     * Same steps as retryAfterRateLimit, reached 60 seconds after a 503.
     */
    private void retryAfterServiceUnavailable(ActionEntity pendingAction) {
        enqueue(pendingAction);
        synchronized (createQueue) {
            activeCount--;
        }
    }
    /**
     * @param pendingAction The action is going to be submitted to server
     * @return The action response observable after error being handled.
     */
    private Observable<ActionEntity> submit(final ActionEntity pendingAction) {
        // Used for IMMEDIATE_SYNC: the request goes through the io transformer, the response is
        // mapped through ActionUpdateCall, and only the first item is emitted.
        return actionRepository.submit(pendingAction)
                .compose(AppUtils.getIoTransformer())
                .map(new ActionUpdateCall(pendingAction))
                .onErrorResumeNext((Throwable throwable) -> handleErrorObservable(pendingAction, throwable)).first();
    }

    /**
     * The return value of handleError is not used here. The original error is always re-emitted,
     * so the caller of enqueue sees it after the offline or retry bookkeeping has run.
     */
    private Observable<ActionEntity> handleErrorObservable(final ActionEntity pendingAction, final Throwable throwable) {
        handleError(pendingAction, throwable);
        return Observable.error(throwable);
    }

    /**
     * Invokes the next pending action, if there is one.
     */
    private boolean invokeNextQueuedAction(final ActionQueue queue) {
        ActionEntity pendingAction;
        boolean resetActiveActions = true;
        // The action is only peeked under the lock, so it stays at the head while the blocking
        // submit runs and can be kept there if the network fails.
        synchronized (queue) {
            if (queue.isQueueEmpty()) {
                return true;
            }
            pendingAction = queue.peekAction();
        }
        try {
            Timber.d("MBIM-8300 invokeNextQueuedAction id = %s type = %s status = %s ", pendingAction.id(), pendingAction.type(), pendingAction.status());
            // Blocks the calling thread until the first result or error, so this queue never has
            // more than one action in flight.
            actionRepository.submit(pendingAction)
                    .toBlocking()
                    .first();
            Timber.w("Action completed %s", pendingAction.type());
        } catch (Throwable throwable) {
            Timber.e("exception:%s during invoke action %s", throwable.toString(), pendingAction);
            resetActiveActions = handleError(pendingAction, throwable);
        }
        // On success, or on any non-network error, the head is removed. On a network error it
        // stays for the next online emission, and the false result keeps onNetworkStateChanged
        // from re-triggering the loop.
        if (resetActiveActions) {
            synchronized (queue) {
                // When the action finished, we can safely remove it.
                queue.dequeueAction();
            }
        }
        return resetActiveActions;
    }

    /**
     * Used for the CREATE queue only. The action is dequeued up front and submitted
     * asynchronously, so several can be in flight at once, bounded by activeCount.
     */
    private void invokeQueuedAction(final ActionQueue queue) {
        ActionEntity pendingAction;
        synchronized (queue) {
            if (queue.isQueueEmpty())
                return;
            pendingAction = queue.dequeueAction();
        }
        try {
            // Counted before subscribing, so the limit check in onNetworkStateChanged already sees
            // this action on the next signal.
            activeCount++;
            Timber.d("MBIM-8300 invokeQueuedAction id = %s type = %s status = %s ActiveCount =  %d", pendingAction.id(), pendingAction.type(), pendingAction.status(), activeCount);
            actionRepository.submit(pendingAction)
                    .subscribe(getProjectDataEntities -> {
                                synchronized (queue) {
                                    activeCount--;
                                }
                                Timber.w("Action completed %s ActiveCount =  %d QueueCount = %d", pendingAction.type(), activeCount, queue.queueSize());
                            },
                            throwable -> handleQueuedError(pendingAction, throwable));
        } catch (Throwable throwable) {
                // If submit throws before a subscription exists, the count is given back; the
                // dequeued action is not re-enqueued.
                synchronized (queue) {
                    activeCount--;
                }
        }
    }

    /**
     * Locks on the queue object, the same monitor that peek and dequeue use above.
     */
    private boolean isQueueEmpty(final ActionQueue queue) {
        synchronized (queue) {
            return queue.isQueueEmpty();
        }
    }

    private void retryAfterServiceUnavailableUnused() {
    }

    /**
     * Returns result unchanged; pendingAction is used only for the log line.
     */
    static ActionEntity logActionCompleted(ActionEntity pendingAction, ActionEntity result) {
        Timber.w("Action completed %s", pendingAction.type());
        return result;
    }

    private void handleQueuedError(final ActionEntity pendingAction, final Throwable throwable) {
        // For CREATE actions, the timeout branch of handleError and the delayed 429/503 retries
        // already decrement the count, so returning early avoids a second decrement.
        boolean releasedByRetry = isTimeout(throwable)
                || isHttpStatus(throwable, 429) || isHttpStatus(throwable, 503);
        // A network error (false) re-enqueues the action and falls through to release its count.
        // Unhandled errors only release the count, and the action is not queued again.
        if (!handleError(pendingAction, throwable)) {
            enqueue(pendingAction);
        } else if (releasedByRetry) {
            return;
        }
        synchronized (createQueue) {
            activeCount--;
        }
    }

    /**
     * Combines the current connection state with the stored flag that lets actions
     * run on any connection.
     *
     * @return Pairs of the connection state and that flag
     */
    private Observable<Pair<AppNetworkMonitor.ConnectionState, Boolean>> fetchNetworkState(final ActionEntity action) {
        // combineLatest emits once both the connection state and the stored flag have emitted, and
        // again on each change of either. The switchMap in startQueueProcessing replaces this
        // subscription whenever a new action signal arrives.
        return Observable.combineLatest(networkMonitor.observeConnectionState(),
                localStore.observeSyncUseCellularData(),
                Pair::new);
    }

    private void onNetworkStateChanged(final SyncTrigger actionTrigger,
                                       final ActionQueue queue,
                                       final PublishSubject action,
                                       final Pair<AppNetworkMonitor.ConnectionState, Boolean> networkState) {
        AppNetworkMonitor.ConnectionState connectionState = networkState.first;
        boolean canContinue = networkState.second;
        // An action may run on any online connection when the stored flag is true or its trigger
        // allows cellular data.
        boolean urgentAction = canContinue || actionTrigger.getAllowSyncOnCellularData();
        offline = connectionState == AppNetworkMonitor.ConnectionState.OFFLINE;
        // Example: with the flag false, a trigger that disallows cellular and a cellular
        // connection, urgentAction is false and the state is not WIFI. The else branch logs, and
        // nothing runs until WIFI appears.
        if (urgentAction && !offline || (!urgentAction && connectionState == AppNetworkMonitor.ConnectionState.WIFI)) {
            if (!isQueueEmpty(queue)) {
                if (actionTrigger == SyncTrigger.CREATE){
                    // At most one CREATE action starts per signal, and only while fewer than 30
                    // are in flight and both AppStateManager switches are on.
                    if(activeCount<30 && AppStateManager.pointSyncEnabled && AppStateManager.createSyncEnabled) {
                        invokeQueuedAction(queue);
                    }
                    // The null pushed into the subject loops back through the pipeline and
                    // triggers another evaluation. It is sent even when no action was started, so
                    // the queue is re-checked at once.
                    action.onNext(null);
                }else if (invokeNextQueuedAction(queue)) {
                    action.onNext(null);
                }
            }
        } else {
            Timber.d("In offline mode, actions will wait until back online");
        }
    }
    /**
     * Starts processing the given action queue
     */
    private void startQueueProcessing(final ActionQueue queue, final SyncTrigger actionTrigger) {
        Timber.i("Action:%s",String.format("%s %s", actionTrigger,Thread.currentThread()));
        // This queue's feedback channel: onNetworkStateChanged pushes into it to ask for the next
        // action.
        final PublishSubject<ActionEntity> subject = PublishSubject.create();
        AppUtils.incrementSubscriptions();
        // startWith(null) makes the pipeline check the queue once at start-up, before any new
        // action arrives. Each signal from the queue stream or the subject maps to a fresh
        // network-state subscription.
        Observable.merge(queue.actionStream()
                        .startWith((ActionEntity) null)
                        .onBackpressureBuffer(),
                subject)
                .switchMap(this::fetchNetworkState)
                .onBackpressureBuffer()
                .compose(AppUtils.getIoTransformer())
                .subscribe(networkState -> onNetworkStateChanged(actionTrigger, queue, subject, networkState));
    }

    /**
     * Enqueues a pending action to be run immediately, or at some future time
     *
     * @param action The action entity.
     */
    public Observable<ActionEntity> enqueue(final ActionEntity action) {
        // Point create, sync and update actions are dropped, not queued, while point sync is
        // disabled; the caller still receives a single null.
        if(!AppStateManager.pointSyncEnabled &&  (action.type().equals(ActionType.CREATE_POINT.getValue()) || action.type().equals(ActionType.SYNC_POINT.getValue()) || action.type().equals(ActionType.UPDATE_POINT.getValue()))){
            return Observable.just(null);
        }
        Timber.d("got action id = %s type = %s", action.id(), action.type());
        if (ActionType.SYNC_PROJECT_USERS.getValue().equals(action.type())) {
            networkMonitor.setProjectUsersActive();
        }
        switch (action.trigger()) {
            case IMMEDIATE_SYNC:
                // Only IMMEDIATE_SYNC is rejected here, and only if the action requires the
                // network. Queued triggers are accepted while offline and wait.
                if (offline && action.requiresOnline()) {
                    return Observable.error(new ActionException(ActionException.ActionErrorType.OFFLINE));
                }
                return submit(action);
            case SYNC:
                syncQueue.enqueue(action);
                // The queued cases emit null at once; the action's later outcome is not reported
                // to this caller.
                return Observable.just(null);
            case BACKGROUND_SYNC:
                backgroundSyncQueue.enqueue(action);
                return Observable.just(null);
            case CREATE:
                Timber.d("MBIM-8300 adding to create action queue id = %s type = %s status = %s ", action.id(), action.type(), action.status());
                createQueue.enqueue(action);
                return Observable.just(null);
            // Any other trigger, including UPDATE, goes to the update queue.
            default:
                Timber.d("MBIM-8300 adding to update action queue id = %s type = %s status = %s ", action.id(), action.type(), action.status());
                updateQueue.enqueue(action);
                return Observable.just(null);
        }
    }

    int getPendingCount() {
        // Counts only actions waiting in the CREATE queue. Dequeued actions still in flight and
        // the other queues are not included.
        return createQueue.queueSize();
    }

    public void start() {
        // A second call only logs.
        if (!started) {
            started = true;
            startQueueProcessing(updateQueue,SyncTrigger.UPDATE);
            startQueueProcessing(createQueue,SyncTrigger.CREATE);
            startQueueProcessing(syncQueue,SyncTrigger.SYNC);
            startQueueProcessing(backgroundSyncQueue,SyncTrigger.BACKGROUND_SYNC);
            // Called only after the four pipelines are subscribed, with the trigger value of each
            // queue.
            createQueue.syncProjectActions(SyncTrigger.CREATE.getValue());
            updateQueue.syncProjectActions(SyncTrigger.UPDATE.getValue());
        } else {
            Timber.i("ActionsQueueManager already started !");
        }
    }
}
