/*
 * Drives the daily log list screen: on attach it subscribes to date, project, network and
 * selection streams from the injected managers and pushes the results into the view. Two
 * date-driven pipelines run side by side: one syncs widgets through getRefreshObservable, the
 * other combines the stored log with network, assignee and role values and renders the sorted
 * widget list. The fields isSaving, hasDailyLog, hasPermission and viewMode are shared by these
 * pipelines and decide the empty, refresh and view-only states. Submit, retry and discard act on
 * the log last stored in dailyLog by the selected-log stream, so they depend on that stream having
 * emitted.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.SelectionItem;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogWithWidgets;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Presenter for the Daily Log List screen.
 */
public class DailyLogListPresenter extends RefreshPresenter<DailyLogWidgetListView> {

    private final DailyLogWidgetManager dailyLogManager;
    private final DailyLogPresenter dailyLogRepository;
    private final ProjectManager projectManager;
    private final AppNetworkMonitor networkMonitor;
    private final ResourceProvider appConfig;
    private final ModalVisibilitySubject twoPanelController;
    private final AssigneeManager sessionStore;
    private final DateFormatter textFormatter;
    /**
     * Kept so loadWidgets can cancel its previous pipeline before starting another;
     * listSubscription plays the same role for loadDailyLog.
     */
    private Subscription widgetsSubscription;
    private Subscription listSubscription;
    /**
     * Filled with the selected project entity's title in onProjectLoaded; null until the project
     * stream first emits.
     */
    private String projectId;

    /**
     * Cleared by finishLoading when a date or network change starts a sync, set true by
     * updateViewState when the widget sync ends either way; applyDailyLogData uses it to pick the
     * empty and refresh states.
     */
    private boolean isSaving = false;
    /**
     * True once applyDailyLogData receives a non-null log for the current date, false when it
     * receives null.
     */
    private boolean hasDailyLog = false;

    /**
     * Set only in onDailyLogLoaded; submitDailyLog, retryActions and discardActions all pass it or
     * its id to the manager.
     */
    private DailyLogEntity dailyLog;
    // Subscription for retrying pending actions
    private Subscription retrySubscription;
    // Subscription for discarding pending actions
    private Subscription discardSubscription;

    /**
     * Copied from the second tuple value in applyDailyLogData and passed, with viewMode, to the
     * view's empty-state and widget-list calls.
     */
    private boolean hasPermission;

    /**
     * Stays None until the role stream delivers a value through fetchDailyLog; Edit is required
     * for the submit button, Read turns on the view-only banner.
     */
    private DailyLogFilter viewMode = DailyLogFilter.None;

    public DailyLogListPresenter(DailyLogWidgetManager dailyLogManager, DailyLogPresenter dailyLogRepository,
                                 ProjectManager projectManager, AppNetworkMonitor networkMonitor,
                                 ResourceProvider appConfig, AssigneeManager sessionStore,
                                 DateFormatter textFormatter, ModalVisibilitySubject twoPanelController) {
        this.dailyLogManager = dailyLogManager;
        this.dailyLogRepository = dailyLogRepository;
        this.projectManager = projectManager;
        this.networkMonitor = networkMonitor;
        this.appConfig = appConfig;
        this.sessionStore = sessionStore;
        this.textFormatter = textFormatter;
        this.twoPanelController = twoPanelController;
    }

    /**
     * Syncs the daily log for the repository's current date; fetchWidgetsForProject also calls
     * this, so changing it alters both the base class's refresh source and the date-driven widget
     * sync.
     */
    @Override
    protected Observable<?> getRefreshObservable() {
        return dailyLogManager.syncDailyLog(dailyLogRepository.getDate());
    }

    /**
     * Error path of the loadWidgets pipeline: resets the view state as on success, then reports an
     * external-service error. The error ends that subscription, so widgets sync again only when
     * loadWidgets is called anew, as by onNetworkRestored or onProjectSelectionCleared.
     */
    private void onWidgetsSyncError(Throwable throwable) {
        updateViewState();
        ErrorReporter.presentError(this, throwable, R.string.error_generic_message,
                                   ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }

    public void openTwoPanel() {
        twoPanelController.emit(true);
    }

    @Override
    public void attachView(DailyLogWidgetListView view) {
        // The base attach runs before any subscription, so results reaching the callbacks below
        // can be shown on the view.
        super.attachView(view);

        loadWidgets();

        loadDailyLog();

        observeSelectedProjectId();
        observeNetworkState();
        observeProject();
        observeDailyLogActions();
        observeSelectedDailyLog();
        observeWidgetsRefresh();
    }

    /**
     * Delegates to the repository; the presenter keeps no edit flag of its own.
     */
    public void enableEditing() {
        dailyLogRepository.setFiltered(true);
    }

    public String getProjectId() {
        return projectId;
    }

    public void discardActions() {
        Timber.d("Discarding daily log actions");

        // Cancels a discard still in flight so only the latest request runs; first() ends the
        // stream after one result, and the outcome is only logged.
        AppUtils.unsubscribeQuietly(discardSubscription);

        discardSubscription = dailyLogManager.removeDailyLog(dailyLog)
                                             .first()
                                             .compose(AppUtils.getIoMainTransformer())
                                             .subscribe(s -> Timber.d("Discard daily log actions success"),
                                                 e -> Timber.e(e,
                                                          "Discard daily log actions failed"));
        addSubscription(discardSubscription);
    }

    public void showOfflineMessage() {
        // Does nothing unless a view is attached and the monitor reports offline.
        if (isViewAttached() && networkMonitor.isOffline()) {
            getView().showSyncFailedAlert();
        }
    }

    public void retryActions() {
        Timber.d("Retrying daily log actions");

        // Same pattern as discardActions: an earlier retry is cancelled, one result is taken and
        // only logged.
        AppUtils.unsubscribeQuietly(retrySubscription);

        retrySubscription = dailyLogManager.hasPendingDailyLogSync(dailyLog)
                                           .first()
                                           .compose(AppUtils.getIoMainTransformer())
                                           .subscribe(s -> Timber.d("Retry daily log actions success"),
                                               e -> Timber.e(e, "Retry daily log actions failed"));
        addSubscription(retrySubscription);
    }

    public void submitDailyLog() {
        // Sets the current log's status to PUBLISHED. An earlier submit is not cancelled, so each
        // call adds its own subscription; failures go to onSubmitError.
        final Subscription publishDailyLogs = dailyLogManager.setDailyLogStatus(dailyLog.getId(), DailyLogStatus.PUBLISHED)
                                                    .compose(AppUtils.getIoMainTransformer())
                                                    .subscribe(daily -> Timber.d("Daily Log submitted successfully"),
                                                        this::onSubmitError);
        addSubscription(publishDailyLogs);
    }

    public void showAddButton() {
        // Shows the view-only alert, and only while a view is attached.
        if (isViewAttached()) {
            getView().showViewOnlyAlert();
        }
    }

    public void openWidget(final BaseDailyLogWidgetEntity item) {
        // Selection goes through the repository; the list reacts via observeDailyLogActions, which
        // narrows the adapter to this id.
        dailyLogRepository.updateSelection(item.getId(), ItemType.LIST);
    }

    // region private methods

    private void observeNetworkState() {
        // skip(1) drops the first value the monitor emits, so only later changes count; of those
        // only false values pass, each clears the loading flags through finishLoading and then
        // restarts the widget sync in onNetworkRestored.
        Subscription networkConnectionObserver = networkMonitor.observeOffline()
                                                      .skip(1)
                                                      .filter(online -> !online)
                                                      .map(this::finishLoading)
                                                      .compose(AppUtils.getIoMainTransformer())
                                                      .subscribe(this::onNetworkRestored,
                                                          ex -> Timber.e(ex,
                                                                    "Failed to get network state"));
        addSubscription(networkConnectionObserver);
    }

    private void observeSelectedDailyLog() {
        // distinctUntilChanged ignores repeats of the same log, and switchMap drops the widget
        // query of a log once another is selected. combineLatest pairs the newest log-and-widgets
        // pair with the latest offline value, so a network change alone also refreshes the submit
        // button and sync indicator.
        addSubscription(Observable.combineLatest(dailyLogRepository.observeSelectedLog()
                                                .distinctUntilChanged()
                                                .switchMap(this::loadWidgetsFor),
                              networkMonitor.observeOffline(),
                              Pair::new)
                           .compose(AppUtils.getIoMainTransformer())
                           .subscribe(this::onDailyLogLoaded));
    }

    private void observeDailyLogActions() {
        // Each distinct selection either narrows the adapter to the selected id or, when nothing
        // is selected, refreshes it; null selections are ignored.
        Subscription uploadStatusCheck = dailyLogRepository.getSelectionStream()
                                                  .compose(AppUtils.getIoMainTransformer())
                                                  .distinctUntilChanged()
                                                  .subscribe(this::onUploadStatus);
        addSubscription(uploadStatusCheck);
    }

    private void observeProject() {
        addSubscription(
                projectManager.observeSelectedProjectEntity()
                              .compose(AppUtils.getIoMainTransformer())
                              .subscribe(this::onProjectLoaded));
    }

    private void observeSelectedProjectId() {
        // skip(1) ignores the first project id so only later switches count; the combiner keeps
        // only the offline-stream value. After a switch, any later network change also re-emits,
        // and onProjectSelectionCleared reloads the day whenever that value is false.
        final Subscription selectedProject = Observable.combineLatest(projectManager.observeSelectedProjectId().skip(1),
                                          networkMonitor.observeOffline(),
                                          (id, isOnline) -> isOnline)
                                       .compose(AppUtils.getIoMainTransformer())
                                       .subscribe(this::onProjectSelectionCleared,
                                           ex -> Timber.e(ex,
                                                     "Failed to get selected project id."));
        addSubscription(selectedProject);
    }

    private void observeWidgetsRefresh() {
        // IdentityBooleanFunc lets only true values through; onSyncStatusChanged then hides submit
        // and sets the draft flag back to false, clearing what finishLoading set.
        Subscription showingDraftObserver = dailyLogRepository.observeShowingDraft()
                                                     .filter(IdentityBooleanFunc.INSTANCE)
                                                     .compose(AppUtils.getIoMainTransformer())
                                                     .subscribe(this::onSyncStatusChanged);
        addSubscription(showingDraftObserver);
    }

    /**
     * Loads the daily log for the selected date.
     */
    private void loadDailyLog() {
        // Cancelling first means repeated calls, such as from onProjectSelectionCleared, leave
        // only one pipeline running.
        AppUtils.unsubscribeQuietly(listSubscription);

        // For each date the subtitle is set on the main thread, then switchMap replaces the
        // previous date's combined query so a slow earlier date cannot overwrite a newer one; the
        // second transformer brings results back for applyDailyLogData.
        listSubscription = dailyLogRepository.observeDate()
                                             .compose(AppUtils.getIoMainTransformer())
                                             .map(this::updateSubtitle)
                                             .switchMap(this::fetchDailyLog)
                                             .compose(AppUtils.getIoMainTransformer())
                                             .subscribe(this::applyDailyLogData);

        addSubscription(listSubscription);
    }

    /**
     * Runs after every widget sync, success or failure: marks isSaving true, hides refresh and
     * shows the empty state when no log exists. Without an attached view nothing changes, isSaving
     * included.
     */
    private void updateViewState() {
        if (isViewAttached()) {
            isSaving = true;

            getView().setRefreshVisible(false);
            getView().showEmptyState(!hasDailyLog, hasPermission, viewMode);
        }
    }

    /**
     * Syncs the widgets whenever the selected date changes.
     */
    private void loadWidgets() {
        AppUtils.unsubscribeQuietly(widgetsSubscription);

        // distinctUntilChanged skips re-syncing the same date, finishLoading clears isSaving
        // before the sync starts, switchMap drops an older date's sync, and debounce keeps a
        // result only after 50 ms without another, so a burst reaches onWidgetsSynced once.
        widgetsSubscription = dailyLogRepository.observeDate()
                                                .compose(AppUtils.getIoTransformer())
                                                .distinctUntilChanged()
                                                .map(this::finishLoading)
                                                .switchMap(this::fetchWidgetsForProject)
                                                .debounce(50, TimeUnit.MILLISECONDS)
                                                .compose(AppUtils.getIoMainTransformer())
                                                .subscribe(this::onWidgetsSynced, this::onWidgetsSyncError);

        addSubscription(widgetsSubscription);
    }

    /**
     * A null inner pair means no log is selected (see loadWidgetsFor), and then nothing changes,
     * not even dailyLog. Submit shows only for an IN_PROGRESS log whose widgets are all SYNCED
     * while viewMode is Edit; one widget not yet SYNCED hides it.
     */
    private void onDailyLogLoaded(final Pair<Pair<DailyLogEntity, List<BaseDailyLogWidgetEntity>>, Boolean> pair) {
        final Pair<DailyLogEntity, List<BaseDailyLogWidgetEntity>> first = pair.first;
        final Boolean online = pair.second;
        if (first != null) {
            final boolean allSynced = allWidgetsSynced(first.second);
            final boolean valid = DailyLogStatus.fromValue(first.first.getAttributes().getStatusValue()) == DailyLogStatus.IN_PROGRESS && allSynced;
            dailyLog = first.first;
            if (isViewAttached()) {
                getView().setSubmitVisible(valid && viewMode == DailyLogFilter.Edit);
                getView().updateSyncStatus(first.first.getDefaultSyncStatus(), online);
            }
        }
    }

    /**
     * Returns true for an empty list, so a log without widgets counts as fully synced.
     */
    private boolean allWidgetsSynced(final List<BaseDailyLogWidgetEntity> widgets) {
        for (final BaseDailyLogWidgetEntity widget : widgets) {
            if (widget.getDefaultSyncStatus() != SyncStatus.SYNCED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The argument is ignored; the only effect is a fresh widget sync pipeline.
     */
    private void onNetworkRestored(final Boolean found) {
        loadWidgets();
    }

    private void onUploadStatus(final SelectionItem selection) {
        if (selection != null && isViewAttached()) {
            if (selection.hasItem()) {
                getView().setAdapterFilter(selection.getSelectedId());
            } else {
                getView().refreshAdapter();
            }
        }
    }

    private void onProjectLoaded(final ProjectEntity projectEntity) {
        // getProjectId returns this stored title.
        projectId = projectEntity.getTitle();
        if (isViewAttached()) {
            getView().setUpToolbar();
        }
    }

    /**
     * Acts only on a false value: clears loading state, moves the repository back to today and
     * restarts both date pipelines, each of which cancels its own previous subscription.
     */
    private void onProjectSelectionCleared(final Boolean isOnline) {
        if (!isOnline) {
            finishLoading(null);

            dailyLogRepository.resetDateToToday();

            loadWidgets();

            loadDailyLog();
        }
    }

    private void onSyncStatusChanged(final Boolean shouldShowRefresh) {
        if (isViewAttached() && shouldShowRefresh) {
            getView().setSubmitVisible(false);
            dailyLogRepository.setShowingDraft(false);
        }
    }

    /**
     * Returns its argument unchanged so it can sit inside map(); the side effects clear isSaving
     * and set the repository's draft flag to true, which observeWidgetsRefresh reacts to.
     */
    private <T> T finishLoading(final T item) {
        isSaving = false;
        dailyLogRepository.setShowingDraft(true);
        return item;
    }

    private Observable<Tuple<DailyLogWithWidgets, Boolean, Boolean, DailyLogFilter, Object, Object, Object, Object, Object, Object>> fetchDailyLog(final String date) {
        // Emits only after all four streams have emitted once, then on any change of any, so
        // applyDailyLogData also reruns on network, assignee or role changes; the tuple's last six
        // slots stay Object and are not read.
        return Observable.combineLatest(dailyLogManager.getDailyLog(date),
                     networkMonitor.observeOffline(),
                     sessionStore.observeLoaded(),
                     projectManager.observeSelectedProjectRole(),
                     Tuple::new);
    }

    private void applyDailyLogData(final Tuple<DailyLogWithWidgets, Boolean, Boolean, DailyLogFilter, Object, Object, Object, Object, Object, Object> pair) {
        final DailyLogWithWidgets daily = pair.value1;
        hasPermission = pair.value2;
        final boolean assigneesLoaded = pair.value3;
        viewMode = pair.value4;

        // A null log clears the repository selection and shows an empty list; otherwise selecting
        // the log in the repository feeds observeSelectedDailyLog.
        if (daily == null) {
            dailyLogRepository.reset();

            hasDailyLog = false;

            if (isViewAttached()) {
                getView().showDailyLogStatus(null);
                getView().showWidgetList(Collections.emptyList(), hasPermission, assigneesLoaded);
            }
        } else {
            dailyLogRepository.selectLog(daily.getDailyLog());

            hasDailyLog = true;
            if (isViewAttached()) {
                // Update status indicator widget with daily log status
                getView().showDailyLogStatus(DailyLogStatus.fromValue(daily.getDailyLog().getAttributes().getStatusValue()));

                final List<WidgetComparable> items = daily.getWidgets();
                // Sorts the list returned by getWidgets in place by the widgets' natural order,
                // which also decides which widget updateTwoPanelSelection picks.
                Collections.sort(items);

                getView().showWidgetList(items, hasPermission, assigneesLoaded);
                updateTwoPanelSelection(items);
            }
        }

        // Runs after both branches: empty state only when the sync has ended (isSaving true) and
        // no log exists, refresh only while a sync is running with no log. E.g. isSaving false and
        // hasDailyLog false: empty state hidden, refresh shown.
        getView().showEmptyState(isSaving && !hasDailyLog, hasPermission, viewMode);
        getView().setViewOnlyVisible(hasDailyLog && viewMode == DailyLogFilter.Read);
        getView().setRefreshVisible(!isSaving && !hasDailyLog);
    }

    private void updateTwoPanelSelection(final List<WidgetComparable> items) {
        // In two-panel mode the first sorted widget is preselected unless the selection is pinned;
        // an empty list selects nothing.
        final BaseDailyLogWidgetEntity item = !items.isEmpty() ? items.get(0).getEntity() : null;
        if (appConfig.getResources().getBoolean(R.bool.is_two_panel_mode) && !dailyLogRepository.isSelectionPinned() && item != null) {
            dailyLogRepository.updateSelection(item.getId(), ItemType.LIST);
        }
    }

    private void onSubmitError(Throwable throwable) {
        ErrorReporter.presentError(this, throwable, R.string.error_generic_message,
                                   ErrorInfo.ErrorType.GENERAL_ERROR);
    }

    /**
     * The date argument is not used; getRefreshObservable reads the date from the repository
     * instead.
     */
    private Observable<?> fetchWidgetsForProject(String date) {
        return getRefreshObservable();
    }

    private Observable<Pair<DailyLogEntity, List<BaseDailyLogWidgetEntity>>> loadWidgetsFor(final DailyLogEntity daily) {
        // A null log still yields one null value, so combineLatest downstream keeps emitting and
        // onDailyLogLoaded can skip it; otherwise each widget-list emission is paired with the
        // log.
        if (daily == null) {
            return Observable.just(null);
        } else {
            return dailyLogManager.getWidgets(daily.getId()).map(items -> new Pair<>(daily, items));
        }
    }

    private void onWidgetsSynced(final Object item) {
        updateViewState();

        Timber.d("Widgets sync completed: %s", item);
    }

    /**
     * Shows the date reformatted in EMD style and returns the raw string so the chain continues
     * with the original date.
     */
    private String updateSubtitle(final String date) {
        if (isViewAttached()) {
            final String output = textFormatter.formatDate(DateFormatter.DateFormatType.EMD,
                                                       textFormatter.parseDate(date, true));
            getView().setDate(output);
        }
        return date;
    }

    // endregion
}
