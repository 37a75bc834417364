package com.evrinex.bim.docs.ui.filters.location;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.attributes.list.AttributeData;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.ListDisplayType;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.db.SchemaHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.FilterSelectionListView;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Adds location filtering: loads the locations, lets the user search them and saves the selected location
 * as a filter value
 */

public class LocationFilterPresenter2<S extends DisplayItem, T extends BehaviorValue<List<StatusListItem<S>>>> extends
        BaseFilterPresenter<S, T> {
    /**
     * Used both to check that a saved location id still exists and to run name and key searches.
     */
    protected final LbsRepository locationRepository;
    protected final IssueListModel locationStore;
    protected final LocationSelectionSubject searchSubjects;
    /**
     * Random per-presenter key; it selects this presenter's search subject and, through hashCode,
     * its cache entry in locationStore.
     */
    protected String searchId = SchemaHelper.generateUuid();
    /**
     * Holds only the latest location load so that refreshLocations can cancel it; it is also added
     * to the base subscriptions.
     */
    protected Subscription subscription;

    /**
     * Creates the base  filter datasource presenter
     *  @param filterDataSource      The base filter datasource
     * @param dataManager           The issue filter repository for filter selection data
     * @param filterStateManager    The context for the selected filter
     * @param stateManager          The global context state of the user
     * @param localDataStore        The local cache resource store
     * @param assigneeManager       the cache  assignee prefs
     * @param dueDateStore          dateTimePicker model
     * @param assigneeStore         assignee model
     * @param commonStore           curent user model
     * @param filterTypeStore       issue type filter model
     * @param issueTypeListCache    available type key
     * @param appSettingsStore      storage for app settings
     * @param locationStore         cache for the location list
     * @param locationRepository    source of the locations
     * @param searchSubjects        subjects carrying the search text
     */
    public LocationFilterPresenter2(T filterDataSource,
                                    IssueFilterRepository dataManager,
                                    FilterViewModel filterStateManager,
                                    IssueViewerState stateManager,
                                    ResourceProvider localDataStore,
                                    AssigneeManager assigneeManager,
                                    DueDateFilterModel dueDateStore,
                                    AssigneeDataStore assigneeStore,
                                    AssigneeListModel commonStore,
                                    IssueTypeFilterModel filterTypeStore,
                                    IssueTypeListCache issueTypeListCache,
                                    AppSettingsStore appSettingsStore,
                                    IssueListModel locationStore,
                                    LbsRepository locationRepository,
                                    LocationSelectionSubject searchSubjects) {
        super(filterDataSource, dataManager, filterStateManager, stateManager, localDataStore, assigneeManager,
                dueDateStore, assigneeStore, commonStore, filterTypeStore, issueTypeListCache, appSettingsStore);
        this.locationStore = locationStore;
        this.locationRepository = locationRepository;
        this.searchSubjects = searchSubjects;
    }

    /**
     * Loads the locations currently chosen for this filter
     *
     * @param type which filter to load
     * @return the list locations
     */
    private Observable<List<ListItem>> loadLocationsForFilter(FilterListType type) {
        // Only the first saved value counts. No saved values, or a null or empty list, maps to
        // null and goes on as a null id.
        return filterRepository.fetchFilterValues(type, FilterType.LOCATION, filterStateManager.getFilterName())
                .map(filterEntities -> AppUtils.isEmptyCollection(filterEntities) ? null : filterEntities.get(0).getValue())
                .switchMap(this::checkLocationExists)
                .switchMap(this::loadLocationOptions);
    }

    /**
     * Checks to see if a locationId still exists
     *
     * @param id location
     * @return observable with location id
     */
    private Observable<String> checkLocationExists(String id) {
        // Turns an id whose location has been deleted into null, so the list falls back to showing
        // every location.
        return locationRepository.getLbsByKey(id)
                .map(issueLocationEntity -> issueLocationEntity == null ? null : id);
    }

    /**
     * Loads the location options, first for the given id and then for every search text after the first
     *
     * @param id of location to select as default
     * @return observable with the location list
     */
    private Observable<List<ListItem>> loadLocationOptions(String id) {
        // Deferred, so the search text is pushed only when the stream is subscribed, not when it
        // is built.
        Observable<Boolean> emitInitial = Observable.fromCallable(
                // Pushes the initial search text into the search subject
                () -> AppUtils.isNullOrEmpty(id) ? emitNullSearch() : emitSearchText(id));
        // Skips the first subject value, because the initial text pushed by emitInitial is already
        // handled by actionResults; without this the first search would run twice.
        Observable<List<LbsEntity>> searchActions = searchSubjects.getSubject(searchId)
                .skip(1)
                .switchMap(this::searchLocations);
        // No id lists every location; an id looks up matches through getLbsListByFourthKey.
        Observable<List<LbsEntity>> actionResults = AppUtils.isNullOrEmpty(id) ? emitInitial.switchMap(this::getAllLocations) :
                emitInitial.switchMap(e -> getLocationsByName(id,e));
        // Merges the initial result with later search results, so each emission replaces the whole
        // list.
        return Observable.merge(actionResults, searchActions)
                .flatMap(locations -> Observable.from(locations)
                        .map(e -> new ListItem(e.getAttributes().getName(), e.getEntityId(), e.isLeaf() ? 4 : 0, e.getEntityId().equals(id)))
                        .toList())
                .map(l -> {
                    // Empty results get no header row, so an empty list stays empty.
                    if (!l.isEmpty()) {
                        // Adds a blank header row of type 1 at index 0, marked selected only when
                        // a saved id exists. saveLocationFilter reads index 0, so this row decides
                        // what gets saved.
                        l.add(0, new ListItem("", "", 1, !AppUtils.isNullOrEmpty(id)));
                    } return l;});
    }

    /**
     * Creates an Attribute data section
     *
     * @return section containing locations
     */
    private AttributeData createLocationSection(List list) {
        // The section is never expandable and always uses the plain list display.
        return new AttributeData(resourceProvider.getString(R.string.location), list, false, ListDisplayType.List);
    }

    /**
     * Saves the location selected as a filter value entity
     *
     * @param type           which filter to save
     * @param locationsTitle wrapping locations
     */
    private Observable<Boolean> saveLocationFilter(FilterListType type, AttributeData locationsTitle) {
        FilterDataEntity filterDataEntity = null;
        // An empty section deletes the saved location filter, while any non-empty section saves
        // the id of its first item.
        if (!AppUtils.isEmptyCollection(locationsTitle.getList())) {
            ListItem listItem = (ListItem) locationsTitle.getList().get(0);
            // The filter name keeps values separate per named filter.
            filterDataEntity = FilterDataEntity.create(
                    type.getValue(),
                    FilterType.LOCATION.getValue(),
                    listItem.getId(),
                    filterStateManager.getFilterName());
        }
        // Both branches end in a Boolean, so onFilterSaved runs after a delete as well as after a
        // save.
        return filterDataEntity == null ?
                filterRepository.deleteFilter(type, FilterType.LOCATION, filterStateManager.getFilterName()) :
                filterRepository.saveFilterList(type, FilterType.LOCATION, filterStateManager.getFilterName(),
                        Collections.singletonList(filterDataEntity))
                        .map(aBoolean -> Boolean.TRUE);
    }

    /**
     * Called when the filter has been saved to the repository
     *
     * @param o result of the save
     */
    private void onFilterSaved(Boolean o) {
        // Goes back to the filter selection stage whatever the save result was.
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
    }

    /**
     * Loads the filter values of the location filter
     * <p/>
     * Pairs the filter type with its saved filter values
     *
     * @param type which filter to load
     * @return pair containing filter type and its filter values
     */
    private Observable<Pair<FilterListType, List<FilterDataEntity>>> loadFilterWithLocations(FilterListType type) {
        // Returns a possibly empty list of values paired with the filter type that produced it.
        return filterRepository.fetchFilterValues(type, FilterType.LOCATION, filterStateManager.getFilterName())
                .map(issueFilterEntities -> new Pair<>(type, issueFilterEntities));
    }

    /**
     * Loads the location name of the filter
     *
     * @param pair filter type and its filter values
     * @return the location name, empty when none is set or found
     */
    private Observable<String> getLocationName(Pair pair) {
        // An empty value list or an unknown location both give "", which clears the shown value.
        return ((List) pair.second).isEmpty() ? Observable.just("") :
                locationRepository.getLbsByKey(((FilterDataEntity) ((List) pair.second).get(0)).getValue())
                        .map(lbsByKey -> lbsByKey == null ? "" : lbsByKey.getName());
    }

// --------------- View Methods -------------

    /**
     * Shows the selected location name on the filter list view
     * */
    private void notifyFilterChanged(String text) {
        // Emissions that arrive after detach are dropped without effect.
        if (isViewAttached()) {
            ((FilterSelectionListView) getView()).setFilterValue(FilterType.LOCATION, text);
        }
    }



// --------------- Subscription -------------
    private Boolean emitNullSearch() throws Exception {
        // A null search text makes searchLocations return every location.
        searchSubjects.getSubject(searchId).onNext(null);
        return Boolean.TRUE;
    }

    /**
     * Loads all locations
     *
     * @return list of locations
     */
    private Observable<List<LbsEntity>> getAllLocations(Boolean sorted) {
        // The Boolean argument exists only to fit the flat-map signature and is not used.
        return locationRepository.getAllLbs();
    }

    private Boolean emitSearchText(String id) throws Exception {
        searchSubjects.getSubject(searchId).onNext(id);
        return Boolean.TRUE;
    }

    private Observable<List<LbsEntity>> getLocationsByName(String name, Boolean sorted) {
        // The Boolean argument is not used; the id is passed to getLbsListByFourthKey as the
        // lookup key.
        return locationRepository.getLbsListByFourthKey(name);
    }

    /**
     * Loads all locations that match the search text
     *
     * @param search string search
     * @return list of locations
     */
    private Observable<List<LbsEntity>> searchLocations(String search) {
        // Null or empty search text lists every location; otherwise results are matched through
        // getLbsListByKey.
        return AppUtils.isNullOrEmpty(search) ? locationRepository.getAllLbs() : locationRepository
                .getLbsListByKey(search);
    }

    /**
     * Refreshes the location list from the search
     */
    private void refreshLocations(FilterListType type) {
        // Cancels the previous load first, so two refreshes never save filters at the same time.
        AppUtils.unsubscribeQuietly(subscription);
        // Cached under searchId.hashCode(), so results are shared only within the same presenter
        // instance.
        subscription = locationStore.request(searchId.hashCode(),
                loadLocationsForFilter(type)
                        .map(this::createLocationSection)
        )
                .compose(AppUtils.getIoTransformer())
                .switchMap(locationsTitle -> saveLocationFilter(type, locationsTitle))
                .subscribe(this::onFilterSaved);
        // Also registered with the base class, so detaching stops it.
        addSubscription(subscription);
    }

    /**
     * Observes the filter for changes and reloads the view
     */
    private void observeLocationFilterChanges() {
        // Only FilterListType values are handled, and u() drops consecutive duplicates. The
        // lookups run on io and the text is set on main.
        addSubscription(filterStateManager.observeFilter()
                .ofType(FilterListType.class)
                .distinctUntilChanged()
                .switchMap(this::loadFilterWithLocations)
                .switchMap(this::getLocationName)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::notifyFilterChanged));
    }

    /**
     * Attaching the view also starts observing the location filter
     * @param view the filter list view
     */
    @Override
    public void attachView(FilterSelectionListView view) {
        // Observation starts after the base binding, so the view is attached before the first name
        // arrives.
        super.attachView(view);
        observeLocationFilterChanges();
    }

    // ------------------- Interaction with View (Interactor) ---------------------


    /**
     * setup filter view based on Filter Selection
     * @param type the selected filter list
     */
    @Override
    public void showFilterView(FilterListType type) {
        // The stage's current filter type, not the type argument, decides whether the location UI
        // is shown.
        FilterType filterType = filterStateManager.getFilter();
        switch (filterType) {
            case LOCATION:
                // The search UI is shown with searchId so that its text reaches this presenter's
                // subject.
                refreshLocations(type);
                ((FilterSelectionListView) getView()).showNameFilter(searchId);
                break;
            default:
                super.showFilterView(type);
                break;
        }
    }
}
