/*
 * Extends the location filter presenter with a root-cause filter. Once a view attaches, it watches
 * the current issue-list type, loads the root-cause values saved for it and sends the view a
 * comma-separated label of their titles. When the ROOT_CAUSE filter is opened, it merges saved
 * values with the full root-cause catalogue into a sorted category tree and requests a nested-list
 * selection through locationStore. It then saves or deletes the chosen ids and moves
 * filterStateManager to FILTER_SELECTION, then to FILTER_NOT_OPENED. The superclass handles every
 * other filter type.
 */
package com.evrinex.bim.docs.ui.filters.field;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.attributes.list.AttributeData;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.ListDisplayType;
import com.evrinex.bim.docs.issue.list.view.nested.Category;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.FilterSelectionListView;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterPresenter2;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class FieldFilterPresenter extends LocationFilterPresenter2<IssueStatus, StatusAllLoader> {

    /**
     * Supplies the full root-cause catalogue, grouped by category; it feeds both the selection
     * tree and the label.
     */
    private final IssueSyncManager rootCauseRepository;
    /**
     * Kept so that reopening the root-cause filter first drops the previous request before a new
     * one starts.
     */
    private Subscription rootCauseSubscription;

    public FieldFilterPresenter(StatusAllLoader filterItemsProvider,
                                IssueFilterRepository issueProvider,
                                FilterViewModel filterRepositoryProvider,
                                IssueViewerState projectProvider,
                                ResourceProvider localStoreProvider,
                                AssigneeManager localCacheProvider,
                                DueDateFilterModel dueDateModelProvider,
                                AssigneeDataStore assigneeProvider,
                                AssigneeListModel selectionProvider,
                                IssueTypeFilterModel presenterProvider,
                                IssueTypeListCache databaseProvider,
                                AppSettingsStore settingsProvider,
                                IssueSyncManager rootCauseRepositoryProvider,
                                IssueListModel treeProvider,
                                LbsRepository rootCauseProvider,
                                LocationSelectionSubject filterDelegateProvider) {
        super(filterItemsProvider, issueProvider, filterRepositoryProvider, projectProvider,
                localStoreProvider, localCacheProvider, dueDateModelProvider, assigneeProvider,
                selectionProvider, presenterProvider, databaseProvider, settingsProvider, treeProvider,
                rootCauseProvider, filterDelegateProvider);
        // Only the IssueSyncManager is kept here; the other fifteen dependencies go to the
        // superclass in the same order, with this one left out.
        this.rootCauseRepository = rootCauseRepositoryProvider;
    }

    @Override
    public void attachView(FilterSelectionListView view) {
        super.attachView(view);
        // Each attach adds one more label subscription after the base setup, registered through
        // addSubscription.
        subscribeFilterChanges();
    }

    private Observable<Pair<FilterListType, List<FilterDataEntity>>> loadRootCauses(FilterListType filterListType) {
        // Pairs the saved ROOT_CAUSE values with the list type they were fetched for, so later
        // steps have both.
        return filterRepository.fetchFilterValues(filterListType, FilterType.ROOT_CAUSE,
                filterStateManager.getFilterName()).map(entityList -> new Pair<>(filterListType, entityList));
    }

    @Override
    public void showFilterView(FilterListType filterListType) {
        FilterType filter = filterStateManager.getFilter();
        // The open filter comes from filterStateManager, not from the argument; the argument only
        // chooses which issue list's saved values are read.
        switch (filter) {
            case ROOT_CAUSE:
                loadRootCauseList(filterListType, filter);
                getView().showFieldFilter();
                break;
            default:
                super.showFilterView(filterListType);
        }
    }

    private void setRootCauseFilter(String value) {
        // Results arrive asynchronously, so the view may have detached in the meantime; the label
        // is then dropped.
        if (!isViewAttached()) {
            return;
        }
        getView().setFilterValue(FilterType.ROOT_CAUSE, value);
    }

    private List<Category> buildTree(Map<String, FilterDataEntity> filterValues, List<CategoryWithRootCauses> rootCauseList) {
        // Reorders the arguments for combineLatest, which passes the saved-value map first.
        return buildRootCauseTree(rootCauseList, filterValues);
    }

    private void loadRootCauseList(FilterListType filterListType, FilterType filter) {
        // Cancels any earlier root-cause request, so only the latest opening can save a selection.
        AppUtils.unsubscribeQuietly(rootCauseSubscription);
        // The request is keyed by the list type's hashCode. Its reply is saved as the new
        // selection, and once saving emits, the state returns to FILTER_NOT_OPENED.
        addSubscription(rootCauseSubscription = locationStore.request(filterListType.hashCode(),
                combineRootCauses(filterListType, filter).map(
                        FieldFilterPresenter.this::wrapRootCauses))
                .compose(AppUtils.getIoTransformer())
                .switchMap(attributeData -> saveRootCauseSelection(filterListType, filter, attributeData))
                .subscribe(this::trackFilterNotOpened));
    }

    private Observable<List<Category>> combineRootCauses(FilterListType filterListType, FilterType filter) {
        // combineLatest rebuilds the tree whenever the saved values or the catalogue emits, once
        // both have emitted at least once. Saved entities are keyed by their value, which the tree
        // matches against root-cause ids; with duplicate values, the map keeps the later entity.
        return Observable.combineLatest(
                filterRepository.fetchFilterValues(filterListType, filter, filterStateManager.getFilterName())
                        .switchMap(filterDataEntities ->
                                Observable.from(filterDataEntities)
                                        .toMap(FilterDataEntity::getValue, FilterDataEntityIdentityFunc.INSTANCE)),
                rootCauseRepository.loadRootCauseList(), this::buildTree);
    }

    private AttributeData wrapRootCauses(List<Category> list) {
        // Wraps the tree under the root_cause string, for display as a nested list.
        return new AttributeData(
                resourceProvider.getString(R.string.root_cause),
                list,
                false,
                ListDisplayType.NestedList);
    }

    private List<Category> buildRootCauseTree(List<CategoryWithRootCauses> rootCauseList, final Map<String, FilterDataEntity> filterMap) {
        // Skips categories whose root causes are empty per AppUtils.isEmptyCollection. Items are
        // sorted by label within each category, then the categories by label, and an item is
        // marked selected when its id is a key in filterMap. Example: a category holding r1 and
        // r2, with only r2 saved, gives two items, of which only r2 is selected.
        List<Category> rootTreeCategories = new ArrayList<>();
        for (CategoryWithRootCauses category : rootCauseList) {
            if (!AppUtils.isEmptyCollection(category.getRootCauses())) {
                List<ListItem> listItems = new ArrayList<>();
                for (RootCause rootCause : category.getRootCauses()) {
                    listItems.add(new ListItem(rootCause.getTitle(), rootCause.getId(), 0,
                            filterMap.containsKey(rootCause.getId())));
                }
                Collections.sort(listItems, (o1, o2) -> o1.getLabel().compareTo(o2.getLabel()));
                rootTreeCategories.add(new Category(category.getCategory().getTitle(), listItems));
            }
        }
        Collections.sort(rootTreeCategories, (o1, o2) -> o1.getLabel().compareTo(o2.getLabel()));
        return rootTreeCategories;
    }

    private Observable<Boolean> saveRootCauseSelection(FilterListType filterListType, FilterType filter,
                                      AttributeData data) {
        final List<FilterDataEntity> inputList = new ArrayList<>();
        // Each element of the returned list is read as a root-cause id and becomes one
        // FilterDataEntity for this list type, filter and filter name.
        for (String id : (List<String>) (List<?>) data.getList()) {
            FilterDataEntity entityTemp = FilterDataEntity.create(
                    filterListType.getValue(),
                    filter.getValue(),
                    id,
                    filterStateManager.getFilterName());
            inputList.add(entityTemp);
        }

        Observable<Boolean> result;
        // An empty selection deletes the stored filter instead of saving an empty list; both
        // branches end as a Boolean, so the state update below runs either way.
        if (inputList.size() == 0) {
            result = filterRepository.deleteFilter(filterListType,
                    filter, filterStateManager.getFilterName());
        } else {
            result = filterRepository.saveFilterList(filterListType, filter, filterStateManager.getFilterName(),
                    inputList).map(entities -> Boolean.TRUE);
        }
        return result.map(this::trackFilterSelection);
    }

    private void trackFilterNotOpened(Boolean result) {
        // Runs once saving has emitted and marks the filter as closed again; the result value is
        // ignored.
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_NOT_OPENED);
    }

    private Boolean trackFilterSelection(Boolean result) {
        // Marks that a selection was stored; this runs before trackFilterNotOpened and always
        // returns true.
        filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
        return true;
    }

    private void subscribeFilterChanges() {
        addSubscription(
            filterStateManager.observeFilter().ofType(FilterListType.class).distinctUntilChanged()
                .switchMap(this::loadRootCauses)
                .switchMap(pair -> loadRootCauseOptions((Pair) pair))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::setRootCauseFilter));
    }

    /**
     * Builds the label of the root causes that are selected in the saved filter values.
     *
     * @param pair a {@link Pair} of {@link FilterListType} and {@link List}. The {@code first} is
     *             the current type of the issue list, and the second is a list of
     *             all values of the respective filter that has been previously saved.
     * @return an {@link Observable} that emits a comma separated list of items that are selected
     */
    private Observable<String> loadRootCauseOptions(Pair pair) {
        // Entities are keyed and valued by their value, a root-cause id, so duplicate ids collapse
        // into one entry.
        Func1<FilterDataEntity, String> valueSelector = FilterDataEntity::getValue;
        return Observable
                .from((List<FilterDataEntity>) pair.second)
                .toMap(valueSelector, valueSelector)
                .switchMap(selectedValues -> {
                    return buildSelectedLabel(pair, selectedValues);
                });

    }

    private Observable<String> buildSelectedLabel(Pair pair, Map<String, String> selectedValues) {
        // The all-selected check compares the catalogue size with the saved list's size, not the
        // map's. Example: with catalogue r1, r2 and r3, saving all three gives an empty label;
        // saving only r2, titled Crack, gives Crack; saving r1 and r3 gives their two titles
        // joined by a comma and a space.
        return rootCauseRepository.loadRootCauseList().map(list -> {
            int countRootCauses = 0;
            for (CategoryWithRootCauses category : list) {
                countRootCauses += category.getRootCauses().size();
            }
            // When every root cause is selected, no label is shown
            if (countRootCauses == ((List) pair.second).size()) {
                return new ArrayList<CategoryWithRootCauses>();
            } else {
                return list;
            }
        }).switchMap(categories -> {
            // Keeps titles in catalogue order, category by category, for ids found in
            // selectedValues.
            return Observable.from(categories).flatMap(category -> Observable.from(category.getRootCauses())
                    .filter(rootCause -> selectedValues.get(rootCause.getId()) != null)
                    .map(RootCause::getTitle)).toList();
        }).map(list -> {
            // When no title matches, including when nothing is saved, the label is empty.
            if (list.isEmpty()) {
                return "";
            } else {
                return TextUtils.join(", ", list);
            }
        });
    }
}
