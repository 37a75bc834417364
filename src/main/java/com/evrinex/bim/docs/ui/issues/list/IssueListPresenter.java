/*
 * Drives an issue list screen from reactive streams. attachView starts, in order, a sync-status
 * watch, the main fetch pipeline, a selection watch, an initial finishLoading, a
 * content-visibility watch and an active-filter watch. The fetch pipeline joins the filtered
 * issues and filter list with the assignee, form-state, filters-enabled and fetch streams,
 * debounces the result and hands it to handleLoadResult. The flags loaded, hasFilteredItems,
 * hasActiveFilters and hasFilterData are shared by applyFilterResult, handleLoadResult and
 * finishLoading, which set the loading, create-button, filter and footer views from them.
 * Subclasses supply the sync trigger, search query, filter type and issue source.
 */
package com.evrinex.bim.docs.ui.issues.list;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.sync.FilterSummaries;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueStateHolder.IssueState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.filters.IndexedList;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Tuple;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public abstract class IssueListPresenter<T extends BaseIssueEntity, S extends IssueListView<T>> extends BasePresenter<S> {

    protected final BaseIssueListPresenter<T> baseIssueListPresenter;
    protected final FilterViewModel filterNavigator;
    protected final FileEntityCache localIssueStore;
    protected final AppSettingsStore appSettingsStore;
    protected final AssigneeManager assigneeManager;
    protected final ResourceProvider resourceProvider;
    protected final IssueFilterRepository issueFilterRepository;
    protected final IssueSyncManager issueRepository;
    private final IssueFormState issueFormState;
    private IssueTypeListCache issueTypeListCache;

    /**
     * Set by finishLoading only while a view is attached and cleared by resetLoadedFlag; until it
     * is set, handleLoadResult keeps the create button disabled.
     */
    private boolean loaded = false;
    private boolean hasFilteredItems = false;
    private boolean hasActiveFilters = false;
    private boolean hasFilterData = false;
    private boolean filtersApplied = false;
    /**
     * Filter list of the previous result, null until the first one, so the first result never
     * clears the selection.
     */
    private List<FilterDataEntity> lastFilters;
    private Subscription syncSubscription;
    private Subscription fetchSubscription;

    protected IssueListPresenter(IssueSyncManager issueRepository, BaseIssueListPresenter<T> baseIssueListPresenter, FileEntityCache localIssueStore,
                                 AssigneeManager assigneeManager, AppSettingsStore appSettingsStore,
                                 ResourceProvider resourceProvider, FilterViewModel filterNavigator,
                                 IssueFilterRepository issueFilterRepository,
                                 IssueFormState issueFormState, IssueTypeListCache issueTypeListCache) {
        this.issueRepository = issueRepository;
        this.baseIssueListPresenter = baseIssueListPresenter;
        this.localIssueStore = localIssueStore;
        this.assigneeManager = assigneeManager;
        this.appSettingsStore = appSettingsStore;
        this.resourceProvider = resourceProvider;
        this.filterNavigator = filterNavigator;
        this.issueFormState = issueFormState;
        this.issueFilterRepository = issueFilterRepository;
        this.issueTypeListCache = issueTypeListCache;
        // Every instance, of any subclass, switches the passed cache to the field-issue category
        // when constructed.
        issueTypeListCache.setIssueCategory(IssueType.FieldIssue);
    }

    public void attachView(S mvpView) {
        super.attachView(mvpView);
        subscribeSyncStatus();
        fetchIssues();
        subscribeIssueChanges();
        // The fetch result is debounced by 300 ms, so this call normally runs first, and loaded is
        // already true when handleLoadResult decides the create button.
        finishLoading();
        subscribeEditableState();
        subscribeIssueUpdates();
    }

    @Override
    public void detachView() {
        super.detachView();
        AppUtils.unsubscribeEach(fetchSubscription, syncSubscription);
    }

    public void startSync() {
        // A running sync is dropped so only one runs at a time; success and failure both end in
        // finishLoading, which clears the indicator set by refreshIssues.
        AppUtils.unsubscribeQuietly(syncSubscription);
        AppUtils.incrementSubscriptions();
        syncSubscription = observeSyncTrigger()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSyncFinished, this::onSyncError);
    }

    /**
     * Combines the filtered issues with the load, state and settings streams
     * and passes the result to the view.
     */
    protected void fetchIssues() {
        AppUtils.unsubscribeQuietly(fetchSubscription);
        AppUtils.incrementSubscriptions();
        // The inner combine pairs the filtered list with the filter list; equal pairs are dropped,
        // applyFilterPair updates presenter state, and switchMap re-emits the pair per gate value.
        // The outer combine emits only once all five sources have emitted, then on any change, and
        // debounce lets a value through only after 300 ms with no newer one. Filter type and query
        // are read once here, so changing them needs another call. An error ends the stream after
        // logging.
        fetchSubscription = Observable.combineLatest(
                Observable.combineLatest(issueFilterRepository.loadFilterResult(getFilterOption(), observeIssues(), getSearchQuery()),
                        issueFilterRepository.fetchFilters(getFilterOption(), getSearchQuery()),
                        Pair::new)
                        .compose(AppUtils.getIoMainTransformer())
                        .distinctUntilChanged()
                        .map(this::applyFilterPair)
                        .switchMap(this::loadIssuesForFilter),
                assigneeManager.observeLoaded(),
                issueFormState.stateStream(),
                appSettingsStore.observeFiltersEnabled(),
                shouldFetchIssues(),
                IssueListCombiner.INSTANCE)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(result -> handleLoadResult((Tuple<Pair<IndexedList<T>, List<FilterDataEntity>>, Boolean, IssueState, Boolean, Boolean, Object, Object, Object, Object, Object>) result),
                        e -> Timber.e((Throwable) e, "Failed to get issues"));
    }

    /**
     * Extra source combined into the issue stream. Default emits true.
     */
    protected Observable<Boolean> shouldFetchIssues() {
        // Must emit at least once, since the outer combine waits for every source; a single value
        // stays the latest for all later combinations.
        return Observable.just(Boolean.TRUE);
    }

    /**
     * @return flag that is passed to the view together with the filter option
     */
    protected Observable<Boolean> observeConnectivity() {
        // Subclasses may override; updateSearchEnabled shows content only when this flag is true
        // and a filter type exists.
        return appSettingsStore.observeFiltersEnabled();
    }

    /**
     * Gate applied to each filter result and selection change. Default emits true.
     * @return  filter stage
     */
    protected Observable<Boolean>  filterGate() {
        // Used twice: loadIssuesForFilter re-emits the filter result for every gate value, and
        // loadCachedIssues takes only the first value per selection; a gate that never emits
        // blocks both.
        return Observable.just(Boolean.TRUE);
    }

    /** Runs the issue sync */
    protected abstract Observable<Boolean> observeSyncTrigger();

    protected abstract String getSearchQuery();

    /**
     * A POINT value skips sorting in applyFilterResult; null keeps the content hidden in
     * updateSearchEnabled.
     */
    protected abstract FilterListType getFilterOption();

    /**
     * Observable of the issues to filter.
     */
    protected abstract Observable<List<T>> observeIssues();

    public void refreshIssues() {
        setLoadingState(true);
        startSync();
    }

    public void persistCurrentFilter() {
        // Type and query are read before the asynchronous delete so the save uses the same pair.
        // first() takes one deletion result; if the delete completes without emitting, first()
        // fails, the error is logged and nothing is saved.
        final FilterListType type = getFilterOption();
        final String filter = getSearchQuery();
        issueFilterRepository.deleteFilters(type, filter)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(filterResult -> persistFilter(type, filter, filterResult),
                        e -> Timber.e(e, "Failed to delete filters"));
    }

    public void openFilterSelection() {
        // The filter type is set before the stage, so it is already in place when the stage
        // changes.
        filterNavigator.setCurrentFilter(getFilterOption());
        filterNavigator.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
    }

    public void onIssueSelected(@NonNull T issue) {
        baseIssueListPresenter.updateSelection(issue.getId(), ItemType.LIST);
    }

    public void clearSelection() {
        baseIssueListPresenter.clearSelection();
    }

    private void setLoadingState(boolean loading) {
        if (isViewAttached()) {
            getView().setLoadingIndicator(loading);
        }
    }

    /**
     * Hook called with the filtered items of each distinct filter result, already sorted unless
     * the filter type is POINT.
     */
    protected void onFilteredIssues(List<T> issues) {
        // by default does nothing
    }

    protected void sortIssues(List<T> issues) {
        Collections.sort(issues);
    }

    protected void resetLoadedFlag() {
        // After a reset, handleLoadResult keeps the create button disabled and may show the filter
        // until finishLoading runs again.
        loaded = false;
    }

    // PRIVATE HELPER METHODS

    private void subscribeIssueChanges() {
        // Each distinct selection waits for the first filterGate value before onIssueFetchResult
        // updates the view.
        addSubscription(
                baseIssueListPresenter.getSelectionStream()
                        .distinctUntilChanged()
                        .switchMap(this::loadCachedIssues)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onIssueFetchResult)
        );
    }

    private void subscribeSyncStatus() {
        // Every emission of the cached-entity stream shows the refreshing indicator; the emitted
        // value is ignored.
        addSubscription(localIssueStore.loadCachedEntities()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSyncStatusChanged)
        );
    }

    /**
     * Passes {@link #observeConnectivity()} to the view's content visibility.
     */
    private void subscribeEditableState() {
        addSubscription(observeConnectivity()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateSearchEnabled)
        );
    }

    private void subscribeIssueUpdates() {
        // Filter type and query are read once at attach; each distinct pair of filter list and
        // enabled flag goes to updateIssueCount.
        addSubscription(
                Observable.combineLatest(
                        issueFilterRepository.fetchFilters(getFilterOption(), getSearchQuery()),
                        appSettingsStore.observeFiltersEnabled(),
                        Pair::new)
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::updateIssueCount)
        );
    }

    private void onIssueFetchResult(TwoPanelSelection selection) {
        if (isViewAttached()) {
            // A selection with an item shows its id as a message; with none, an error is shown
            // except in POINTS mode.
            if (selection.hasItem()) {
                getView().showMessage(selection.getSelectedId());
            } else if (!selection.getSelectionMode().equals(TwoPanelSelection.SelectionMode.POINTS)) {
                getView().showError();
            }
        }
    }

    private Observable<TwoPanelSelection> loadCachedIssues(TwoPanelSelection selection) {
        // first() takes one gate value per selection and completes, so later gate emissions do not
        // repeat the view update.
        return filterGate().map(status -> selection).first();
    }

    private void onSyncStatusChanged(Boolean lastSyncResult) {
        showSyncIndicator();
    }

    private void onSyncFinished(Boolean result) {
        Timber.d("Issues sync completed");
        finishLoading();
    }

    private void onSyncError(Throwable throwable) {
        finishLoading();
        Timber.e(throwable);
    }

    /**
     * Saves the filter once
     * {@link IssueFilterRepository#deleteFilters(FilterListType, String)} has emitted.
     *
     * @param type   filter type
     * @param query  filter query
     * @param result result of the deletion
     */
    private void persistFilter(FilterListType type, String query, Boolean result) {
        issueFilterRepository.saveFilters(type, query);
    }

    private void updateSearchEnabled(Boolean canSearch) {
        if (isViewAttached()) {
            getView().setContentVisible(canSearch && getFilterOption() != null);
        }
    }

    /**
     * Applies the filter result to the presenter state and returns it unchanged.
     *
     * @param result filter results
     */
    public Pair<IndexedList<T>, List<FilterDataEntity>> applyFilterPair(Pair<IndexedList<T>, List<FilterDataEntity>> result) {
        // Runs in the inner chain after duplicates are dropped, so state changes once per distinct
        // pair; the same pair then goes on to the gate and the view.
        applyFilterResult(result);
        return result;
    }

    private Pair<IndexedList<T>, List<FilterDataEntity>> applyFilterResult(Pair<IndexedList<T>, List<FilterDataEntity>> result) {
        List<T> items = result.first.getItems();
        List<FilterDataEntity> filters = result.second;
        // True when the filtered list has any item; it disables the create button.
        hasFilteredItems = items.size() > 0;
        // POINT lists keep the order the repository gave them.
        if (getFilterOption() != FilterListType.POINT) {
            sortIssues(items);
        }
        // Only a change in the filter list, not in the items alone, can clear a pinned selection;
        // for example, filters going from one entry to two with pinned id "7" absent from the new
        // items clears it.
        if (lastFilters != null && !lastFilters.equals(filters)) {
            clearMissingSelection(items);
        }
        lastFilters = filters;
        onFilteredIssues(items);
        return result;
    }

    private void clearMissingSelection(List<T> items) {
        String selectedId = baseIssueListPresenter.getSelectedId();
        // Only a pinned, non-empty selection is checked; any other selection survives a filter
        // change.
        if (AppUtils.isNullOrEmpty(selectedId) || !baseIssueListPresenter.isSelectionPinned()) {
            return;
        }
        boolean found = false;
        for (T item : items) {
            if (Objects.equals(item.getId(), selectedId)) {
                found = true;
                break;
            }
        }
        if (!found) {
            baseIssueListPresenter.clearSelection();
        }
    }

    /**
     * Re-emits the filter result for each value of {@link #filterGate()}.
     * @param result Filter stage
     */
    private Observable<Pair<IndexedList<T>, List<FilterDataEntity>>> loadIssuesForFilter(Pair<IndexedList<T>, List<FilterDataEntity>> result) {
        // Under the switchMap in fetchIssues, a new pair replaces this gate subscription, so older
        // results stop re-emitting.
        return filterGate().map(status -> result);
    }

    private void handleLoadResult(Tuple<Pair<IndexedList<T>, List<FilterDataEntity>>, Boolean, IssueState, Boolean, Boolean, Object, Object, Object, Object, Object> result) {
        // value1 holds the filter pair, value2 the assignees-loaded flag, value3 the form state
        // and value4 the filters-enabled flag, in the source order of the combine.
        List<T> items = result.value1.first.getItems();
        List<FilterDataEntity> filters = result.value1.second;
        filtersApplied = result.value1.first.getIndex() > 0;
        final boolean fromCache = result.value2;
        IssueState state = result.value3;
        // Filter data counts only when the list is non-null and filters are enabled, and active
        // filters are counted only then, so disabled filters leave hasActiveFilters false.
        hasFilterData = (filters != null && result.value4);
        hasActiveFilters = hasFilterData
                && FilterSummaries.countActiveFilters(resourceProvider.getResources(), getFilterOption(), filters, issueTypeListCache) > 0;

        if (isViewAttached()) {
            getView().showIssues(items, fromCache);
            // After loading with an empty list and no active filter the button is enabled; any
            // item, any active filter or an unfinished load disables it.
            getView().setCreateButtonEnabled(loaded && !hasFilteredItems && !hasActiveFilters);
            getView().setFilterVisible(!loaded && !filtersApplied);
            if (hasFilterData) {
                // Footer is hidden when no filter is active or the list has items; otherwise
                // shown once loaded or filtered.
                getView().setFooterVisible(!hasActiveFilters || hasFilteredItems ? false : loaded || filtersApplied);
            }
        }
        // While RobotPointController.sortMode is 0, every result clears its static
        // pendingFirstLoad and gpsDisabled fields and, when items exist and firstLoadMessage is
        // non-empty, shows that message.
        if (RobotPointController.sortMode == 0) {
            RobotPointController.pendingFirstLoad = false;
            if (items.size() > 0 && !com.google.common.base.Strings.isNullOrEmpty(RobotPointController.firstLoadMessage)) {
                getView().showMessage(RobotPointController.firstLoadMessage);
            }
            RobotPointController.gpsDisabled = false;
        }

        // The form state is combined by latest value, so this reselects on every result while the
        // state stays EDIT_ISSUE_SAVED, not only once.
        if (state == IssueState.EDIT_ISSUE_SAVED) {
            // select the issue held by the form state
            baseIssueListPresenter.updateSelection(issueFormState.createDefaultIssue().getId(), ItemType.LIST);
        }
    }

    /**
     * Tells the view whether any filter is active.
     *
     * @param result filters and the filters-enabled flag
     */
    private void updateIssueCount(Pair<List<FilterDataEntity>, Boolean> result) {
        List<FilterDataEntity> filters = result.first;

        // When filters are disabled or the list is absent, the progress view is left as it was.
        if (Boolean.valueOf(filters != null && result.second) && isViewAttached()) {
            int activeCount = FilterSummaries.countActiveFilters(resourceProvider.getResources(), getFilterOption(), filters, issueTypeListCache);
            // A count of 2 shows the progress view and a count of 0 hides it.
            getView().setProgressVisible(activeCount > 0);
        }
    }

    private void finishLoading() {
        if (isViewAttached()) {
            loaded = true;
            setLoadingState(false);
            getView().setFilterVisible(false);
            getView().setCreateButtonEnabled(!hasFilteredItems && !hasActiveFilters);
            if (hasFilterData) {
                // Same footer rule as handleLoadResult with loaded true: shown only for an empty
                // list with an active filter.
                getView().setFooterVisible(!hasFilteredItems && hasActiveFilters);
            }
        }
    }

    private void showSyncIndicator() {
        if (isViewAttached()) {
            getView().showRefreshing();
        }
    }
}
