/*
 * Keeps the filter selection screen in sync with the filter entries stored for the current filter
 * name, in both directions. One group of pipelines reads stored STATUS, TYPE, ASSIGNEE, CREATOR
 * and date entries, turns them into summary labels, and enables reset whenever the filter list
 * emitted by the state manager changes. A second group writes: picker models are seeded with the
 * stored value, and the next user choice is saved or deleted through the repository. After a
 * write, the screen stage moves back to the list or closes. Stage changes drive which detail view
 * is shown, so each write feeds back into the display pipelines through the shared
 * FilterViewModel.
 */
package com.evrinex.bim.docs.ui.filters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDueDate;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.sync.FilterDataEntityFactory;
import com.evrinex.bim.docs.sync.FilterSummaries;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateTypeItem;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import rx.Observable;
import rx.Subscription;

/**
 * Base presenter for the filter selection screen.
 */
public abstract class BaseFilterPresenter<S extends DisplayItem, T extends BehaviorValue<List<StatusListItem<S>>>>
        extends BasePresenter<FilterSelectionListView>
        implements BaseFilterSelectionListAdapter.FilterSelectionListener {

    /**
     * Holds the status list items shown in the status picker. applyStatusFilter seeds it from
     * storage, and loadStatusFilter waits on it for the next user edit to persist.
     */
    private T view;
    /**
     * Each of these is kept in its own field rather than added through addSubscription, so that
     * re-arming a pipeline can first unsubscribe the old one and detachView can release all seven.
     */
    private Subscription typeSubscription;
    private Subscription statusSubscription;
    private Subscription statusLoadSubscription;
    private Subscription dueDateSubscription;
    private Subscription assigneeSubscription;
    private Subscription creatorSubscription;

    /**
     * Associated with the issue type selection: {@link #loadTypeFilter}
     */
    private Subscription typeLoadSubscription;

    /**
     * Reads and writes filter entries keyed by filter list, filter type and the filter name taken
     * from filterStateManager.
     */
    @NonNull
    public IssueFilterRepository filterRepository;
    /**
     * Shared screen state: it emits the current filter list, and it holds the selected filter type
     * and the stage that the write pipelines set when they finish.
     */
    @NonNull
    public FilterViewModel filterStateManager;
    @NonNull
    public IssueViewerState filterSettings;
    @NonNull
    public ResourceProvider resourceProvider;
    /**
     * Picker model for date filters, requested with this presenter's hashCode and an initial item
     * in observeDateFilter.
     */
    @NonNull
    private DueDateFilterModel dueDateFilterManager;
    /**
     * Resolves stored assignee and creator ids back to entities through getById.
     */
    @NonNull
    private AssigneeManager assigneeCache;
    @NonNull
    private AssigneeDataStore assigneeRepository;
    @NonNull
    private AssigneeListModel assigneeListModel;
    /**
     * Holds the issue type selection items; applyTypeFilter seeds it and loadTypeFilter saves its
     * next emitted value.
     */
    @NonNull
    private IssueTypeFilterModel issueTypeCache;
    /**
     * Issue type list used to hide the TYPE row until fetched, to count active filters, and to
     * decide whether every type is selected.
     */
    @NonNull
    private IssueTypeListCache filterContext;

    public BaseFilterPresenter(@NonNull T view,
                        @NonNull IssueFilterRepository filterRepository,
                        @NonNull FilterViewModel filterStateManager,
                        @NonNull IssueViewerState filterSettings,
                        @NonNull ResourceProvider resourceProvider,
                        @NonNull AssigneeManager assigneeCache,
                        @NonNull DueDateFilterModel dueDateFilterManager,
                        @NonNull AssigneeDataStore assigneeRepository,
                        @NonNull AssigneeListModel assigneeListModel,
                        @NonNull IssueTypeFilterModel issueTypeCache,
                        @NonNull IssueTypeListCache filterContext,
                        @NonNull AppSettingsStore appSettingsStore) {
        this.view = view;
        this.filterRepository = filterRepository;
        this.filterStateManager = filterStateManager;
        this.filterSettings = filterSettings;
        this.resourceProvider = resourceProvider;
        this.assigneeCache = assigneeCache;
        this.dueDateFilterManager = dueDateFilterManager;
        this.assigneeRepository = assigneeRepository;
        this.assigneeListModel = assigneeListModel;
        this.issueTypeCache = issueTypeCache;
        this.filterContext = filterContext;
        // Sets the category on the issue type list before attachView starts any pipeline that
        // reads it for counts, labels or the fetched check.
        filterContext.setIssueCategory(IssueType.FieldIssue);
    }

    /**
     * Used for the exact action of deletion of filters
     */
    private void deleteFilter(final FilterListType filterList) {
        // Stores the cleared list under the current filter name before any of the resets below
        // run.
        filterRepository.saveFilters(filterList, filterStateManager.getFilterName());
        // Drops status and type loads still waiting from an earlier pass so that they cannot write
        // old selections back after the clear.
        AppUtils.unsubscribeQuietly(statusLoadSubscription);
        AppUtils.unsubscribeQuietly(typeLoadSubscription);
        // Re-reads the now-cleared STATUS and TYPE entries, reseeds both pickers, and arms fresh
        // one-shot loaders.
        observeStatusChange();
        observeTypeChange();
        // These text-entry filters are not fed by any pipeline in this class, so their labels are
        // blanked directly.
        getView().setFilterValue(FilterType.POINT_NUMBER_MIN, "");
        getView().setFilterValue(FilterType.POINT_NUMBER_MAX, "");
        getView().setFilterValue(FilterType.DESCRIPTION, "");
        getView().setFilterValue(FilterType.ELEV_MIN, "");
        getView().setFilterValue(FilterType.ELEV_MAX, "");
        getView().setFilterValue(FilterType.DISTANCE_FROM, "");
        Timber.d("Filters deleted successfully.");
    }

    /**
     * Pairs the picked user with each emission of the current filter list, so a later change of
     * list re-pairs the same user.
     */
    private Observable<Pair<FilterListType, UserEntity>> userWithFilter(@NonNull final UserEntity user) {
        return filterStateManager.observeFilter()
                .map((filterType) -> new Pair<>(filterType, user));
    }

    private void observeAssigneeFilter() {
        AppUtils.unsubscribeQuietly(assigneeSubscription);
        AppUtils.incrementSubscriptions();

        // Seeds the assignee picker with the stored assignee, takes its picks, and drops all but
        // the last within 100 ms. Each surviving pick is paired with the filter list and saved off
        // the main thread. For example, picks A then B 50 ms apart store only B.
        assigneeSubscription = currentAssignee()
                .flatMap(this::assigneeSearch)
                .debounce(100, TimeUnit.MILLISECONDS)
                .flatMap(this::assigneeWithFilter)
                .compose(AppUtils.getIoTransformer())
                .flatMap(this::assigneeFilterWithValue)
                .subscribe();
    }

    /**
     * Saves or deletes the CREATOR filter. A null user deletes the entry, and a user is stored by
     * Oxygen id. In both cases the selection is then marked cleared.
     */
    private Observable<Boolean> creatorFilterResult(@NonNull Pair<FilterListType, UserEntity> creator) {
        // A null second element means no creator is picked, which selects the delete branch below.
        FilterListType filterList = creator.first;
        AssigneeEntity creatorEntity = creator.second;
        String module = filterStateManager.getFilterName();
        Observable<Boolean> observable;
        if (creatorEntity != null) {
            FilterType filterType = FilterType.CREATOR;
            // The repository returns the stored entity; the map turns it into true so both
            // branches yield a Boolean.
            observable = filterRepository.updateFilterIfChanged(filterList, filterType, module,
                            FilterDataEntityFactory.Companion.createFilterEntity(filterList, filterType,
                                    creatorEntity.getOxygenId(), module))
                    .map((entity) -> true);
        } else {
            observable = filterRepository.deleteFilter(filterList, FilterType.CREATOR, module);
        }
        return observable.map(new SelectionClearFunc(this));
    }

    /**
     * Saves or deletes the ASSIGNEE entry, mirroring creatorFilterResult. A null assignee deletes
     * the entry.
     */
    private Observable<Boolean> assigneeFilterWithValue(@NonNull Pair<FilterListType, AssigneeEntity> assignee) {
        FilterListType filterList = assignee.first;
        AssigneeEntity assigneeEntity = assignee.second;
        String module = filterStateManager.getFilterName();
        Observable<Boolean> observable;
        if (assigneeEntity != null) {
            FilterType filterType = FilterType.ASSIGNEE;
            observable = filterRepository.updateFilterIfChanged(filterList, filterType, module,
                            FilterDataEntityFactory.Companion.createFilterEntity(filterList, filterType,
                                    assigneeEntity.getOxygenId(), module))
                    .map((entity) -> true);
        } else {
            observable = filterRepository.deleteFilter(filterList, FilterType.ASSIGNEE, module);
        }
        // SelectionToggleFunc calls onSelectionToggled, which sets the stage to FILTER_SELECTION
        // and returns the same flag, so a save sends the screen back to the filter list.
        return observable.map(new SelectionToggleFunc(this));
    }

    private void observeCreatorFilter() {
        AppUtils.unsubscribeQuietly(creatorSubscription);
        AppUtils.incrementSubscriptions();

        // Same shape as the assignee pipeline: stored creator as seed, picker requests keyed by
        // hashCode, a 100 ms debounce, pairing with the filter list, then save or delete on IO.
        creatorSubscription = currentCreator()
                .flatMap(this::creatorSearch)
                .debounce(100, TimeUnit.MILLISECONDS)
                .flatMap(this::userWithFilter)
                .compose(AppUtils.getIoTransformer())
                .flatMap(this::creatorFilterResult)
                .subscribe();
    }

    private void observeDateFilter(final FilterType filterType) {
        AppUtils.unsubscribeQuietly(dueDateSubscription);

        // Blocks the calling thread until the filter list and its stored date entry have emitted,
        // so the picker can be seeded synchronously. The item is null when nothing is stored, and
        // the blocking first() throws if the stream completes without a value.
        DueDateTypeItem firstItem = currentDateFilter(filterType)
                .toBlocking()
                .first();

        AppUtils.incrementSubscriptions();

        // Each debounced date choice is paired with the filter list and stored. onSelectionDone
        // then returns the screen to FILTER_SELECTION.
        dueDateSubscription = dueDateFilterManager.request(hashCode(), firstItem)
                .debounce(100, TimeUnit.MILLISECONDS)
                .flatMap(this::dateFilterWithOperator)
                .compose(AppUtils.getIoTransformer())
                .flatMap((filter) -> dateFilterResult(filterType, filter))
                .subscribe();
    }

    /**
     * Pairs a chosen date item with each current filter list emission, item first, matching what
     * dateFilterResult unpacks.
     */
    private Observable<Pair<DueDateTypeItem, FilterListType>> dateFilterWithOperator(
            @NonNull final DueDateTypeItem dateFilterOperator) {
        return filterStateManager.observeFilter()
                .map((filter) -> new Pair<>(dateFilterOperator, filter));
    }

    /**
     * On every filter list emission, fetches all its stored entries, counts the active ones and
     * enables reset only if the count is above zero.
     */
    private void observeFilterSelection() {
        addSubscription(filterStateManager.observeFilter()
                .cast(FilterListType.class)
                .flatMap(this::statusFilterList)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateFilterCount));
    }

    private void loadStatusFilter(FilterListType filterListType) {
        AppUtils.unsubscribeQuietly(statusLoadSubscription);
        AppUtils.incrementSubscriptions();
        // skip(1) drops the first emission, which the inline note marks as not a user selection.
        // take(1) then ends the pipeline after one saved edit, so applyStatusFilter must arm it
        // again for each pass. On save, onStatusFilterSaved closes the screen.
        statusLoadSubscription = view.asObservable().skip(1)   // observe(): the selections made from now on
                .compose(AppUtils.getIoTransformer())
                .take(1)
                .flatMap(filterBundle -> statusFilterResult(filterListType, filterBundle))
                .subscribe(this::onStatusFilterSaved);
    }

    @NonNull
    private Observable<AssigneeEntity> currentAssignee() {
        // Only the first stored ASSIGNEE entry is used. An empty or null list maps to null, which
        // assigneeFromFilter passes through as null.
        return filterStateManager.observeFilter()
                .flatMap(this::assigneeFilterList)
                .map(items -> !AppUtils.isEmptyCollection(items) ? items.get(0) : null)
                .map(this::assigneeFromFilter);
    }

    /**
     * The date item's entity is cast to FilterDueDate, and its id is stored as the entry value.
     * This is the inverse of dateFilterFromEntity, which rebuilds the item with
     * FilterDueDate.fromValue.
     */
    private Observable<Boolean> dateFilterResult(@NonNull FilterType filterType,
                                                 Pair<DueDateTypeItem, FilterListType> dueDateFilter) {
        DueDateTypeItem dueDateFilterItem = dueDateFilter.first;
        FilterListType filterList = dueDateFilter.second;
        String filterModule = filterStateManager.getFilterName();
        return filterRepository.updateFilterIfChanged(filterList, filterType, filterModule,
                        FilterDataEntityFactory.Companion.createFilterEntity(filterList, filterType,
                                ((FilterDueDate) dueDateFilterItem.getEntity()).getId(), filterModule))
                .map(this::onSelectionDone);
    }

    private void observeStatusFilter() {
        // distinctUntilChanged skips refetching and relabeling when the same filter list is
        // emitted twice in a row.
        addSubscription(filterStateManager.observeFilter()
                .cast(FilterListType.class)
                .distinctUntilChanged()
                .flatMap(this::statusFilterPairs)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::showStatusFilter));
    }

    @NonNull
    private Observable<UserEntity> currentCreator() {
        // Reads the first stored CREATOR entry in the same way as currentAssignee. Because
        // creatorFromFilter keeps only UserEntity results, a non-user match yields null.
        return filterStateManager.observeFilter()
                .flatMap(this::creatorFilterList)
                .map(items -> !AppUtils.isEmptyCollection(items) ? items.get(0) : null)
                .map(this::creatorFromFilter);
    }

    private void loadTypeFilter(FilterListType filterListType) {
        AppUtils.unsubscribeQuietly(typeLoadSubscription);
        AppUtils.incrementSubscriptions();
        // Same one-shot pattern as loadStatusFilter, but it waits on the issue type model and
        // stores TYPE entries; applyTypeFilter re-arms it.
        typeLoadSubscription = issueTypeCache.asObservable().skip(1)   // observe(): the selections made from now on
                .compose(AppUtils.getIoTransformer())
                .take(1)
                .flatMap(filterBundle -> typeFilterResult(filterListType, filterBundle))
                .subscribe(this::onTypeFilterSaved);
    }

    @NonNull
    private Observable<DueDateTypeItem> currentDateFilter(FilterType filterType) {
        // Generic over the date filter type, so one method serves both DUE_DATE and SCHEDULE_DATE.
        return filterStateManager.observeFilter()
                .flatMap((filterList) -> filterListFor(filterType, filterList))
                .map((items) -> !AppUtils.isEmptyCollection(items) ? items.get(0) : null)
                .map(this::dateFilterFromEntity);
    }

    private Observable<Pair<FilterListType, List<FilterDataEntity>>> statusFilterList(
            @NonNull final FilterListType filterListType) {
        // Fetches every stored entry for the list, of all types, which updateFilterCount needs to
        // count active filters.
        return filterRepository.fetchFilters(filterListType, filterStateManager.getFilterName())
                .map((filters) -> new Pair<>(filterListType, filters));
    }

    private void observeCreatorSelection() {
        // combineLatest emits nothing until both the stage and the filter list have emitted. After
        // that, distinctUntilChanged compares the pairs by both members, so a repeated stage for
        // the same list does not rebuild the view.
        addSubscription(Observable.combineLatest(filterStateManager.observeState(),
                        filterStateManager.observeFilter(), Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::showFilterList));
    }

    private void observeAssigneeChange() {
        addSubscription(currentAssignee()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateAssigneeFilter));
    }

    /**
     * For example, a count of 0 disables reset, while 2 stored STATUS entries plus 1 ASSIGNEE
     * entry would give a count above 0 and enable it, depending on how FilterSummaries counts
     * them.
     */
    private void updateFilterCount(Pair<FilterListType, List<FilterDataEntity>> filters) {
        FilterListType filterList = filters.first;
        List<FilterDataEntity> selectedFilters = filters.second;
        int selectedCount = FilterSummaries.countActiveFilters(resourceProvider.getResources(), filterList, selectedFilters, filterContext);
        getView().setResetEnabled(selectedCount > 0);
    }

    private void observeCreatorChange() {
        addSubscription(currentCreator()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateCreatorFilter));
    }

    private void observeDateChange(final FilterType filterType) {
        // Re-labels the date row whenever either the stored date entry or the filter list changes.
        // Each call serves one date type, so attachView subscribes once per type.
        addSubscription(Observable.combineLatest(currentDateFilter(filterType),
                        filterStateManager.observeFilter(), Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe((updated) -> updateDateFilter(filterType, updated)));
    }

    /**
     * A null list returns false without writing. onStatusFilterSaved ignores the flag, so the
     * screen still closes.
     */
    private Observable<Boolean> statusFilterResult(FilterListType filterListType, List<StatusListItem<S>> statusList) {
        if (statusList != null) {
            String filterName = filterStateManager.getFilterName();
            return filterRepository.saveFilterList(filterListType, FilterType.STATUS, filterName,
                            FilterDataEntityFactory.Companion.createStatusFilters(filterListType, filterName, statusList))
                    .map((dataEntity) -> true);
        } else {
            return Observable.just(false);
        }
    }

    private void observeStatusChange() {
        AppUtils.unsubscribeQuietly(statusSubscription);

        // first() takes a single filter list, so this reads the stored statuses once.
        // applyStatusFilter then seeds the picker and arms the saver. It is called both from
        // attachView and after a clear.
        statusSubscription = filterStateManager.observeFilter()
                .flatMap(this::statusFilterPairsFor)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::applyStatusFilter);
    }

    private void observeTypeChange() {
        AppUtils.unsubscribeQuietly(typeSubscription);

        // The one-shot counterpart for TYPE: it reads stored types once, and applyTypeFilter seeds
        // the model and arms loadTypeFilter.
        typeSubscription = filterStateManager.observeFilter()
                .flatMap(this::typeFilterPairsFor)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::applyTypeFilter);
    }

    private void onStatusFilterSaved(Boolean saved) {
        // Any saved or skipped status edit ends with the filter screen closed.
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_NOT_OPENED);
    }

    private Observable<List<FilterDataEntity>> assigneeFilterList(@NonNull FilterListType filter) {
        return filterRepository.fetchFilterValues(filter, FilterType.ASSIGNEE,
                filterStateManager.getFilterName());
    }

    private Observable<Pair<FilterListType, List<FilterDataEntity>>> statusFilterPairs(
            @NonNull final FilterListType filterListType) {
        return filterRepository.fetchFilterValues(filterListType, FilterType.STATUS,
                        filterStateManager.getFilterName())
                .map((filters) -> new Pair<>(filterListType, filters));
    }

    @Nullable
    private AssigneeEntity assigneeFromFilter(@Nullable final FilterDataEntity assigneeFilter) {
        AssigneeEntity assignee = null;
        if (assigneeFilter != null) {
            String assigneeId = assigneeFilter.getValue();
            if (!AppUtils.isNullOrEmpty(assigneeId)) {
                assignee = assigneeCache.getById(assigneeId);
            }
        }
        return assignee;
    }

    private void showStatusFilter(Pair<FilterListType, List<FilterDataEntity>> statusFilter) {
        FilterListType filterListType = statusFilter.first;
        List<FilterDataEntity> filterDataEntityList = statusFilter.second;
        // Stored entries of null or a detached view leave the label untouched.
        if (filterDataEntityList != null && isViewAttached()) {
            List<S> statusFilters = FilterSummaries.getStatusModels(filterDataEntityList);
            // No summary label when every status is selected
            String statusLabel = !AppUtils.isEmptyCollection(statusFilters)
                    && filterListType.getTotalStatuses() == statusFilters.size()
                    ? null
                    : FilterSummaries.describeStatusFilters(resourceProvider.getResources(), filterDataEntityList);
            getView().setFilterValue(FilterType.STATUS, statusLabel);
        }
    }

    private Observable<List<FilterDataEntity>> creatorFilterList(@NonNull FilterListType filter) {
        return filterRepository.fetchFilterValues(filter, FilterType.CREATOR,
                filterStateManager.getFilterName());
    }

    /**
     * Selections are a raw List because they come untyped from the issue type model.
     */
    private Observable<Boolean> typeFilterResult(final FilterListType filterListType,
                                                 final List selections) {
        if (selections != null) {
            // Save the type filter
            final String filterName = filterStateManager.getFilterName();
            // An empty selection deletes the TYPE entry instead of storing an empty list.
            if (selections.size() == 0) {
                // Do not persist unfiltered queries
                return filterRepository.deleteFilter(filterListType, FilterType.TYPE, filterName);
            } else {
                // Persist selections as filters
                return filterRepository.saveFilterList(filterListType, FilterType.TYPE, filterName,
                                FilterDataEntityFactory.Companion.createIssueTypeFilters(filterListType, filterName, selections))
                        .map((dataEntity) -> true);
            }
        } else {
            // A null selection writes nothing but still reports true, so onTypeFilterSaved closes
            // the screen.
            return Observable.just(true);
        }
    }

    private void onTypeFilterSaved(Boolean saved) {
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_NOT_OPENED);
    }

    @Nullable
    private UserEntity creatorFromFilter(@Nullable final FilterDataEntity creatorDataEntity) {
        UserEntity creator = null;
        if (creatorDataEntity != null) {
            String creatorId = creatorDataEntity.getValue();
            // Only a UserEntity becomes the creator; any other AssigneeEntity found for the id
            // yields null.
            AssigneeEntity assignee = !AppUtils.isNullOrEmpty(creatorId) ? assigneeCache.getById(creatorId) : null;
            if (assignee instanceof UserEntity) {
                creator = (UserEntity) assignee;
            }
        }
        return creator;
    }

    private void showFilterList(@NonNull final Pair<FilterViewModel.FilterStage, FilterListType> distinctStageAndList) {
        FilterViewModel.FilterStage stage = distinctStageAndList.first;
        FilterListType filterType = distinctStageAndList.second;
        if (stage != null && filterType != null && isViewAttached()) {
            // Copied so that removing TYPE below does not change the list owned by the
            // FilterListType.
            final List<FilterType> itemList = new ArrayList<>(filterType.getFilterTypes());
            // Hide the Types section until the issue types are fetched
            if (itemList.contains(FilterType.TYPE) && filterContext != null && !filterContext.isFetched()) {
                itemList.remove(FilterType.TYPE);
            }

            getView().setItems(itemList);
            // FILTER_SELECTION shows the bare list; FILTER_SELECTED opens the detail view for the
            // filter type held by filterStateManager. Any other stage only logs.
            switch (stage) {
                case FILTER_SELECTION:
                    getView().clearDetails();
                    break;
                case FILTER_SELECTED:
                    showFilterView(filterType);
                    break;
                default:
                    Timber.i("Filter list type %s not exist", filterType.toString());
                    break;
            }
        }
    }

    private Observable<List<FilterDataEntity>> filterListFor(final FilterType filterType,
                                                            @NonNull final FilterListType filterList) {
        return filterRepository.fetchFilterValues(filterList, filterType,
                filterStateManager.getFilterName());
    }

    private Observable<Pair<FilterListType, List<FilterDataEntity>>> typeFilterPairs(
            @NonNull final FilterListType filterListType) {
        return filterRepository.fetchFilterValues(filterListType, FilterType.TYPE,
                filterStateManager.getFilterName())
                .map((filters) -> new Pair<>(filterListType, filters));
    }

    @Nullable
    private DueDateTypeItem dateFilterFromEntity(@Nullable final FilterDataEntity dateFilter) {
        // A null entry gives null, which updateDateFilter treats as nothing to show.
        if (dateFilter != null) {
            FilterDueDate dueDate = FilterDueDate.fromValue(dateFilter.getValue());
            return new DueDateTypeItem(dueDate, resourceProvider.getString(dueDate.getNameRes()));
        }
        return null;
    }

    private void showTypeFilter(Pair<FilterListType, List<FilterDataEntity>> typeFilter) {
        List<FilterDataEntity> filterDataEntityList = typeFilter.second;
        if (filterDataEntityList != null && isViewAttached()) {
            // Maps stored TYPE entries to the issue type entities known in filterContext.
            List<IssueTypeEntity> typeFilters = FilterSummaries.getIssueTypeEntities(filterContext, filterDataEntityList);
            // No summary label when every issue type is selected
            String typeLabel = !AppUtils.isEmptyCollection(typeFilters)
                    && filterContext.getAll() != null
                    && filterContext.getAll().size() == typeFilters.size()
                    ? null
                    : FilterSummaries.describeIssueTypeFilters(resourceProvider.getResources(),
                            filterContext, filterDataEntityList);

            getView().setFilterValue(FilterType.TYPE, typeLabel);
        }
    }

    private void updateAssigneeFilter(final AssigneeEntity assignee) {
        if (isViewAttached()) {
            // A null assignee sets a null label, which clears the row.
            getView().setFilterValue(FilterType.ASSIGNEE, assignee != null ? assignee.getLocalizedName(null) : null);
        }
    }

    private void updateCreatorFilter(final UserEntity creator) {
        if (isViewAttached()) {
            getView().setFilterValue(FilterType.CREATOR,
                    creator != null ? creator.getLocalizedName(null) : null);
        }
    }

    private void updateDateFilter(@NonNull final FilterType filterType,
                                  Pair<DueDateTypeItem, FilterListType> dueDateFilter) {
        DueDateTypeItem dueDateFilterItem = dueDateFilter.first;
        FilterListType filterList = dueDateFilter.second;
        if (dueDateFilterItem != null && isViewAttached()) {
            // The list's default due date type is shown as the localized "any" string rather than
            // its own name. A null item leaves the row unchanged.
            final String dateLabel = filterList.getDefaultDueDateType().equals(dueDateFilterItem.getEntity())
                    ? resourceProvider.getString(R.string.any)
                    : dueDateFilterItem.getLocalizedName(null);
            getView().setFilterValue(filterType, dateLabel);
        }
    }

    private Boolean onSelectionDone(FilterDataEntity note) {
        // Returns the screen to the filter list once a date filter is stored; the entity itself is
        // not used.
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
        return true;
    }

    private Observable<Pair<FilterListType, List<FilterDataEntity>>> statusFilterPairsFor(
            @NonNull final FilterListType filterList) {
        return filterRepository.fetchFilterValues(filterList, FilterType.STATUS,
                filterStateManager.getFilterName())
                .map((filters) -> new Pair<>(filterList, filters));
    }

    private void applyStatusFilter(Pair<FilterListType, List<FilterDataEntity>> statusFilter) {
        FilterListType filterListType = statusFilter.first;
        List<FilterDataEntity> statusFilters = statusFilter.second;
        // The picker is seeded before loadStatusFilter subscribes; the loader then drops its first
        // emission and saves the next one.
        view.setValue(FilterSummaries.buildStatusItems(resourceProvider.getResources(), statusFilters));
        loadStatusFilter(filterListType);
    }

    private Observable<Pair<FilterListType, List<FilterDataEntity>>> typeFilterPairsFor(
            @NonNull final FilterListType filterListType) {
        return filterRepository.fetchFilterValues(filterListType, FilterType.TYPE,
                filterStateManager.getFilterName())
                .map((filters) -> new Pair<>(filterListType, filters));
    }

    private Boolean markSelection(Boolean note) {
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
        return note;
    }

    private void applyTypeFilter(Pair<FilterListType, List<FilterDataEntity>> typeFilter) {
        FilterListType filterListType = typeFilter.first;
        List<FilterDataEntity> typeFilters = typeFilter.second;
        // When the issue type list is absent, the model is not reseeded, but the loader is still
        // armed.
        if (filterContext != null) {
            List items = FilterSummaries.buildIssueTypeFilterItems(resourceProvider.getResources(),
                    filterContext, typeFilters);
            issueTypeCache.setValue(items);
        }
        loadTypeFilter(filterListType);
    }

    private Observable<AssigneeEntity> assigneeSearch(AssigneeEntity name) {
        // hashCode keys the request to this presenter instance; the stored assignee is passed as
        // the starting value.
        return assigneeRepository.request(hashCode(), name);
    }

    private Boolean markSelectionAfterToggle(Boolean note) {
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
        return note;
    }

    private Observable<Pair<FilterListType, AssigneeEntity>> assigneeWithFilter(
            @NonNull final AssigneeEntity assignee) {
        return filterStateManager.observeFilter()
                .map((filterType) -> new Pair<>(filterType, assignee));
    }

    /**
     * Deletes every entry for the list under the current filter name, then emits that same list so
     * deleteFilter knows which list to save and reset.
     */
    private Observable<FilterListType> clearFilterSelection(FilterListType filter) {
        return filterRepository.deleteFilters(filter, filterStateManager.getFilterName())
                .map(new FilterResultFunc(filter));
    }

    private Observable<UserEntity> creatorSearch(UserEntity user) {
        return assigneeListModel.request(hashCode(), user);
    }

    @Override
    public void detachView() {
        // Releases only the individually held pipelines, since those are the ones that are
        // re-armed outside attachView.
        AppUtils.unsubscribeEach(statusSubscription,
                typeSubscription,
                statusLoadSubscription,
                dueDateSubscription,
                assigneeSubscription,
                creatorSubscription,
                typeLoadSubscription);
        super.detachView();
    }

    @Override
    public void attachView(FilterSelectionListView filterSelectionListView) {
        // super.attachView runs first, so getView and isViewAttached are valid when the pipelines
        // below deliver on the main thread.
        super.attachView(filterSelectionListView);
        // DUE_DATE and SCHEDULE_DATE each get their own label pipeline, because currentDateFilter
        // reads one type at a time.
        observeDateChange(FilterType.DUE_DATE);
        observeDateChange(FilterType.SCHEDULE_DATE);
        observeAssigneeChange();
        observeStatusChange();
        observeTypeChange();
        observeCreatorChange();
        observeCreatorSelection();
        observeStatusFilter();
        observeTypeSelection();
        observeFilterSelection();
    }

    /**
     * Uses the selected type from filterStateManager, not an argument. ASSIGNEE, the date types
     * and CREATOR start their write pipelines before the picker is shown; STATUS and TYPE rely on
     * the loaders already armed by observeStatusChange and observeTypeChange.
     */
    public void showFilterView(FilterListType filterListType) {
        final FilterType filterType = filterStateManager.getFilter();
        switch (filterType) {
            case STATUS:
                getView().showFilter(filterListType);
                break;
            case ASSIGNEE:
                observeAssigneeFilter();
                getView().showAssigneeFilter();
                break;
            case TYPE:
                getView().showFilterByType(filterListType);
                break;
            case DUE_DATE:
            case SCHEDULE_DATE:
                // Re-subscribing replaces any earlier date pipeline, since observeDateFilter
                // unsubscribes dueDateSubscription first.
                observeDateFilter(filterType);
                getView().showDueDateFilter(filterType.getTitleRes());
                break;
            case CREATOR:
                observeCreatorFilter();
                getView().showTextFilter(filterStateManager.getFilterName());
                break;
            default:
                Timber.i("Filter type %s not exist", filterType.toString());
                break;
        }
    }

    /**
     * Shows a summary of the selected issue types for the current filter list.
     */
    protected void observeTypeSelection() {
        addSubscription(filterStateManager.observeFilter()
                .cast(FilterListType.class)
                .distinctUntilChanged()
                .flatMap(this::typeFilterPairs)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::showTypeFilter));
    }

    /**
     * @return always true, the back press is handled here
     */
    public boolean handleBack() {
        // From a detail view, back returns to the list; from any other stage, it closes the filter
        // screen.
        if (filterStateManager.getState() == FilterViewModel.FilterStage.FILTER_SELECTED) {
            filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
        } else {
            filterStateManager.setState(FilterViewModel.FilterStage.FILTER_NOT_OPENED);
        }
        return true;
    }

    public void resetFilterState() {
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_NOT_OPENED);
    }

    public void observeFilterClear() {
        // This runs once and is not stored or added, so detachView does not cancel it. The first
        // filter list is cleared and then deleteFilter resets the pickers, and a failure is only
        // logged.
        filterStateManager.observeFilter()
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .flatMap(this::clearFilterSelection)
                .subscribe(this::deleteFilter,
                        e -> Timber.e(e, "Failed to delete filters"));
    }

    @Override
    public void onFilterSelected(FilterType filter) {
        // Taps are ignored while no view is attached.
        if (isViewAttached()) {
            filterStateManager.setFilter(filter);
            // These text-entry filters open their view directly for the POINT list without moving
            // the stage to FILTER_SELECTED; every other filter goes through the stage change and
            // showFilterList.
            if (filter == FilterType.POINT_NUMBER_MIN
                    || filter == FilterType.POINT_NUMBER_MAX
                    || filter == FilterType.DESCRIPTION
                    || filter == FilterType.ELEV_MIN
                    || filter == FilterType.ELEV_MAX
                    || filter == FilterType.DISTANCE_FROM) {
                showFilterView(FilterListType.POINT);
            } else {
                filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTED);
            }
        }
    }

    /**
     * Called from SelectionToggleFunc after an assignee write; it sets the stage to
     * FILTER_SELECTION and returns the flag unchanged.
     */
    public Boolean onSelectionToggled(Boolean note) {
        markSelection(note);
        return note;
    }

    /**
     * Uses the same stage change as onSelectionToggled, via markSelectionAfterToggle, and passes
     * the flag through.
     */
    public Boolean onSelectionCleared(Boolean note) {
        markSelectionAfterToggle(note);
        return note;
    }
}
