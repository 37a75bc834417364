/*
 * Drives the checklist list screen. On attach it starts a one-time sync, then subscribes to
 * several streams (filtered checklists, network state, filters, selected project, selection and
 * create events) and turns their values into view calls. The list callback and the sync callbacks
 * share the flags syncFinished, hasChecklists, hasFilters, hasFilterMatches and showingFilters,
 * which together decide whether the empty state, refresh view and filter header show. A new
 * selected project resets the finished flag and reloads the list. In two-panel mode the first item
 * is selected automatically unless the selection is pinned.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.FilterSummaries;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.SelectionItem;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.filters.IndexedList;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim360.docs.layout.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Presenter implementation which loads a checklist list.
 */
public class ChecklistListPresenter extends RefreshPresenter<ChecklistListView> {

    private final ChecklistSyncRepository checklistService;
    private final ChecklistPresenter navigator;
    private final ProjectManager projectManager;
    private final AppNetworkMonitor networkMonitor;
    protected final FilterViewModel filterManager;
    protected final IssueFilterRepository filterRepository;
    private final LbsEntityCache sessionStore;
    private final AssigneeManager userPreferences;
    private final ResourceProvider configProvider;
    protected final AppSettingsStore projectStore;
    private final ActionEventBus actionProvider;
    private final ModalVisibilitySubject twoPanelController;
    /**
     * Set from the selected project's title in onProjectLoaded and returned by getProjectId; null
     * until the project stream emits.
     */
    private String selectedProjectId;

    /**
     * Kept so loadChecklists can drop its previous combined subscription before starting another.
     */
    private Subscription checklistSubscription;

    //Holds refresh operation subscription
    private Subscription syncSubscription;
    /**
     * Top item of the last sorted list, or null for an empty one; also cleared whenever the
     * selected-project stream emits.
     */
    private ChecklistEntity2 selectedChecklist;
    /**
     * Filters seen at the previous list load; null before the first load, so the stale-selection
     * check runs only when the filters differ between loads.
     */
    private List<FilterDataEntity> appliedFilters;
    /**
     * Set only after a successful sync; startSync then returns at once for the rest of this
     * presenter's life, while a failed sync leaves it false so later calls retry.
     */
    private boolean syncCompleted = false;
    /**
     * True once a sync has ended, with or without success, while a view was attached; it gates the
     * empty state and hides the refresh view.
     */
    private boolean syncFinished = false;
    private boolean hasChecklists = false;
    private boolean hasFilters = false;
    private boolean hasFilterMatches = false;
    private boolean showingFilters = false;

    /**
     * Keeps re-attached views from starting another sync; the streams themselves are subscribed
     * again on every attach.
     */
    private boolean listInitialized = false;

    public ChecklistListPresenter(ChecklistSyncRepository checklistService, ChecklistPresenter navigator,
                                  ProjectManager projectManager, AppNetworkMonitor networkMonitor,
                                  FilterViewModel filterManager, IssueFilterRepository filterRepository,
                                  AssigneeManager userPreferences,
                                  LbsEntityCache sessionStore, ResourceProvider configProvider,
                                  AppSettingsStore projectStore,
                                  ActionEventBus actionProvider, ModalVisibilitySubject twoPanelController) {
        this.checklistService = checklistService;
        this.navigator = navigator;
        this.projectManager = projectManager;
        this.networkMonitor = networkMonitor;
        this.filterManager = filterManager;
        this.filterRepository = filterRepository;
        this.userPreferences = userPreferences;
        this.sessionStore = sessionStore;
        this.configProvider = configProvider;
        this.projectStore = projectStore;
        this.actionProvider = actionProvider;
        this.twoPanelController = twoPanelController;
    }

    /**
     * startSync subscribes to this and treats any emitted value as success and any error as
     * failure.
     */
    @Override
    protected Observable<?> getRefreshObservable() {
        return checklistService.isSyncComplete();
    }

    /**
     * Sets view for the presenter, and loads a sorted list
     * of checklists, then requests a refresh.
     *
     * @param view View which should be presented
     */
    public void attachChecklistView(final ChecklistListView view) {
        // The base attach comes first so the isViewAttached checks in the callbacks can reach this
        // view.
        super.attachView(view);
        if (!listInitialized) {
            startSync();
            listInitialized = true;
        }
        // loadChecklists replaces its own previous subscription, but each observe call below adds
        // a new subscription on every attach.
        loadChecklists();
        observeSelectedProject();
        observeNavigationState();
        observeCreateAction();
        observeFilterState();
        observeProject();
    }

    public String getProjectId() {
        return this.selectedProjectId;
    }

    public void showTwoPanel() {
        twoPanelController.emit(true);
    }

    /**
     * Selects the given checklist.
     *
     * @param checklistEntity Checklist which is to be selected
     */
    public void onChecklistClicked(ChecklistEntity2 checklistEntity) {
        // Uses the same LIST item type as the automatic two-panel selection.
        navigator.updateSelection(checklistEntity.getId(), ItemType.LIST);
    }

    /**
     * Deletes the checklist filters and then saves the reset state.
     */
    public void onFilterClick() {
        // Deletes all checklist filters, takes only the first result and then saves the filter
        // state; failures are only logged.
        filterRepository.deleteFilters(FilterListType.CHECKLIST, null)
            .compose(AppUtils.getIoMainTransformer())
            .first()
            .subscribe(this::onFilterResetComplete,
                e -> Timber.e(e, "Failed to delete checklist filters"));
    }

    /**
     * Opens the filter selection for checklists.
     */
    public void onClearFilters() {
        // Points the shared filter model at checklists before moving it to the filter selection
        // stage.
        filterManager.setCurrentFilter(FilterListType.CHECKLIST);
        filterManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
    }

    /**
     * Observes whether filters are enabled, and updates visibility of the list
     * view to indicate whether the user has matching filters, or whether filters are
     * currently hiding data.
     */
    private void onFilterStateChanged(Pair<Boolean, List<FilterDataEntity>> filterData) {
        Boolean filtersEnabled = filterData.first;
        List<FilterDataEntity> appliedFilters = filterData.second;
        if (isViewAttached()) {
            // Content visibility follows the filters-enabled flag; when filters are disabled, the
            // progress view is left as it was.
            getView().setContentVisible(filtersEnabled);
        }
        if (filtersEnabled) {
            // Example: filters enabled with two active checklist filters gives a count of 2, so
            // progress shows; a count of 0 hides it.
            int activeFilters = FilterSummaries.countActiveFilters(configProvider.getResources(),
                FilterListType.CHECKLIST, appliedFilters, null);
            if (isViewAttached()) {
                getView().setProgressVisible(activeFilters > 0);
            }
        }
    }

    /**
     * Format and display refresh message when complete.
     */
    private void onSelectionItem(SelectionItem selectionItem) {
        if (selectionItem == null) {
            return;
        }
        if (isViewAttached()) {
            // A selection with an item shows its selected id as the sync message, otherwise the
            // failure message; either way the sync is then marked finished.
            if (selectionItem.hasItem()) {
                getView().showSyncMessage(selectionItem.getSelectedId());
            } else {
                getView().showSyncFailure();
            }
            onSyncFinished();
        }
    }

    /**
     * Handles each combined emission from loadChecklists: it reads the six tuple values and
     * updates the shared flags even without a view. With a view attached it sorts and shows the
     * list, clears a stale pinned selection when filters changed, and recomputes the empty state,
     * refresh view and filter header.
     */
    private void onChecklistsLoaded(Tuple<IndexedList<ChecklistEntity2>, Boolean, Boolean, Boolean, Boolean,
        List<FilterDataEntity>, Object, Object, Object, Object> settings) {
        IndexedList<ChecklistEntity2> indexedList = settings.value1;
        List<ChecklistEntity2> checklistEntityList = indexedList.getItems();
        // An index above zero counts as having filters, which hides the refresh view below.
        hasFilters = indexedList.getIndex() > 0;
        boolean assignmentsLoaded = settings.value2;
        boolean settingsLoaded = settings.value3;
        // This fourth value comes from networkMonitor.observeOffline in loadChecklists.
        boolean isOnline = settings.value4;
        showingFilters = settings.value5;
        List<FilterDataEntity> fullFilterList = settings.value6;
        // Example: filters enabled with one active filter gives true; with filters disabled it is
        // false whatever the filter list holds.
        hasFilterMatches = showingFilters
            && FilterSummaries.countActiveFilters(configProvider.getResources(),
            FilterListType.CHECKLIST, fullFilterList, null) > 0;
        hasChecklists = checklistEntityList.size() > 0;
        Timber.d("Got checklists: %s", checklistEntityList.size());
        if (!isViewAttached()) {
            return;
        }
        // Sorts in place by ChecklistEntity2's natural order, so the shown list and the automatic
        // first-item selection use the same order.
        Collections.sort(checklistEntityList);
        getView().showChecklists(checklistEntityList, assignmentsLoaded, settingsLoaded, isOnline);
        // On the first load appliedFilters is null and nothing is cleared; afterwards a changed
        // filter list may unpin a selection that the new result drops.
        if (appliedFilters != null && !appliedFilters.equals(fullFilterList)) {
            clearStaleSelection(checklistEntityList);
        }
        appliedFilters = fullFilterList;
        // Runs after the stale check, so navigateToSelectedChecklist sees the pin state that check
        // leaves.
        updateSelectedChecklist(checklistEntityList);
        // syncFinished is set true by onSyncFinished, so the empty state shows only after a sync has
        // ended with nothing to display.
        getView().setEmptyStateVisible(syncFinished && !hasChecklists && !hasFilterMatches);
        // Example: before any sync ends and with no filters, both flags are false and the refresh
        // view shows; once either turns true it hides.
        getView().setRefreshViewVisible(!syncFinished && !hasFilters);
        if (showingFilters) {
            // The header shows only when filters match, the list is empty, and a sync has ended or
            // filters exist; e.g. matches, zero checklists and syncFinished true give true.
            getView().setFilterHeaderVisible(!hasFilterMatches || hasChecklists
                ? false : (syncFinished || hasFilters));
        }
    }

    private void onCreateChecklistAction(ActionEventBus.ActionEvent actionEvent) {
        if (actionEvent.isSuccess()) {
            // The new id is read from the event's id extra and must be a String; failed events are
            // ignored.
            String newChecklistId = (String) actionEvent.getExtra("id");
            // Uses CHECKLIST_CREATION rather than the LIST type used for taps.
            navigator.updateSelection(newChecklistId, ItemType.CHECKLIST_CREATION);
        }
    }

    private void onProjectLoaded(ProjectEntity projectEntity) {
        // Stores the project's title, which getProjectId then returns.
        selectedProjectId = projectEntity.getTitle();
        if (isViewAttached()) {
            getView().setUpToolbar();
        }
    }

    private void onSelectedProjectLoaded(Boolean isProjectLoaded) {
        // Every emission drops the cached first checklist, whatever the flag.
        selectedChecklist = null;
        // The flag comes from CheckedStateCombiner and originates in observeOffline; when false,
        // the finished flag resets and the list reloads, while startSync still does nothing after
        // one successful sync.
        if (!isProjectLoaded) {
            clearSyncFinished();
            startSync();
            loadChecklists();
        }
    }

    private void onFilterResetComplete(Boolean filterReset) {
        // Runs for any emitted value, whatever the flag.
        filterRepository.saveFilters(FilterListType.CHECKLIST, null);
    }

    /**
     * Protected so subclasses can make the empty state wait for the next sync end.
     */
    protected void clearSyncFinished() {
        syncFinished = false;
    }

    /**
     * Callback when data sync completed successfully
     *
     * @param result Result of the sync
     */
    private void onSyncSuccess(Object result) {
        // onSyncFinished runs before syncCompleted is set; the flag then blocks every later
        // startSync call.
        onSyncFinished();
        Timber.d("Checklists sync completed: %s", result);
        syncCompleted = true;
    }

    /**
     * Callback in case data sync error occurred
     *
     * @param e Error emitted during data sync
     */
    private void onSyncError(Throwable e) {
        // Marks the sync finished before reporting, so the empty state can still show;
        // syncCompleted stays false, so a later project-change reload syncs again.
        onSyncFinished();
        ErrorReporter.presentError(this, e, R.string.error_generic_message,
            ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }

    private void observeFilterState() {
        // Pairs the filters-enabled flag with the checklist filter list; distinctUntilChanged
        // drops a pair equal to the previous one, judged by Pair equality of both members.
        addSubscription(Observable.combineLatest(
            projectStore.observeFiltersEnabled(),
            filterRepository.fetchFilters(FilterListType.CHECKLIST, null),
            Pair::new)
            .distinctUntilChanged()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onFilterStateChanged));
    }

    private void observeNavigationState() {
        // distinctUntilChanged comes after the thread switch here, so repeated equal selections
        // are dropped on the main side.
        addSubscription(navigator
            .getSelectionStream()
            .compose(AppUtils.getIoMainTransformer())
            .distinctUntilChanged()
            .subscribe(this::onSelectionItem));
    }

    /**
     * Loads the checklists based on current filters
     */
    private void loadChecklists() {
        // Drops the previous subscription first, so a reload after a project change does not leave
        // two combined streams updating the view.
        AppUtils.unsubscribeQuietly(checklistSubscription);
        // combineLatest emits only after all six sources have emitted once, then on any change;
        // each source and the combined tuple skip repeats, judged by their equals.
        addSubscription(checklistSubscription = Observable.combineLatest(
            filterRepository.loadFilterResult(FilterListType.CHECKLIST,
                checklistService.getChecklists(), null).distinctUntilChanged(),
            userPreferences.observeLoaded().distinctUntilChanged(),
            sessionStore.observeLoaded().distinctUntilChanged(),
            networkMonitor.observeOffline().distinctUntilChanged(),
            projectStore.observeFiltersEnabled().distinctUntilChanged(),
            filterRepository.fetchFilters(FilterListType.CHECKLIST, null).distinctUntilChanged(),
            ChecklistStateCombiner.INSTANCE).distinctUntilChanged()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onChecklistsLoaded));
    }

    /**
     * Observes the create action events.
     * When a checklist is created from a template, it gets selected.
     */
    private void observeCreateAction() {
        addSubscription(actionProvider.observeActionType(ActionType.CREATE_CHECKLIST_FROM_TEMPLATE)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onCreateChecklistAction));
    }

    private void observeProject() {
        addSubscription(projectManager.observeSelectedProjectEntity()
            .distinctUntilChanged()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onProjectLoaded));
    }

    /**
     * Observer which would call {@link #onSelectedProjectLoaded} with appropriate
     * boolean data to indicate whether refresh is needed in the current context
     */
    private void observeSelectedProject() {
        // skip(1) ignores the project id current at subscription, so only later project changes
        // reload; the offline stream also re-emits on connectivity changes.
        addSubscription(Observable.combineLatest(
            projectManager.observeSelectedProjectId().skip(1),
            networkMonitor.observeOffline(), CheckedStateCombiner.INSTANCE)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onSelectedProjectLoaded, e -> {
                Timber.e(e, "Failed to get selected project id.");
            })
        );
    }

    /**
     * Does nothing without a view, so syncFinished stays false if a sync ends while detached.
     */
    private void onSyncFinished() {
        if (isViewAttached()) {
            syncFinished = true;
            getView().setRefreshViewVisible(false);
            getView().setEmptyStateVisible(!hasChecklists && !hasFilterMatches);
            if (showingFilters) {
                // Example: no checklists with matching filters shows the header; any checklist
                // hides it.
                getView().setFilterHeaderVisible(!hasChecklists && hasFilterMatches);
            }
        }
    }

    /**
     * Unpin the selection if the checklist has been filtered.
     *
     * @param checklists The list of checklists
     */
    private void clearStaleSelection(List<ChecklistEntity2> checklists) {
        // Returns early when nothing is selected or the selection is not pinned; only a pinned id
        // missing from the new list is cleared.
        String id = navigator.getSelectedId();
        if (AppUtils.isNullOrEmpty(id) || !navigator.isSelectionPinned()) {
            return;
        }
        boolean isSelectedPresent = false;
        for (ChecklistEntity2 checklistEntity : checklists) {
            // Objects.equals tolerates null ids on list items.
            if (Objects.equals(checklistEntity.getId(), id)) {
                isSelectedPresent = true;
                break;
            }
        }
        if (!isSelectedPresent) {
            navigator.clearSelection();
        }
    }

    private void updateSelectedChecklist(List<ChecklistEntity2> checklistEntities) {
        // Always the first item of the sorted list, or null when the list is empty.
        selectedChecklist = !checklistEntities.isEmpty() ? checklistEntities.get(0) : null;
        navigateToSelectedChecklist();
    }

    private void startSync() {
        if (syncCompleted) { // Don't sync checklists if we've completed sync at least once before.
            return;
        }
        // Cancels any sync still running before starting another.
        AppUtils.unsubscribeQuietly(syncSubscription);
        addSubscription(syncSubscription = getRefreshObservable()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onSyncSuccess, this::onSyncError));
    }

    private void navigateToSelectedChecklist() {
        // Auto-selects only in two-panel mode, only when the user has not pinned a selection, and
        // only when the list is non-empty.
        if (configProvider.getBoolean(R.bool.is_two_panel_mode) && !navigator.isSelectionPinned()
            && selectedChecklist != null) {
            navigator.updateSelection(selectedChecklist.getId(), ItemType.LIST);
        }
    }
}
