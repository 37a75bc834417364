/*
 * Drives a multi-select list of issue types for filtering, with selection state kept by
 * MultiSelectableListPresenter. Items come from IssueTypeListCache, whose category is set to field
 * issues at construction; they are sorted by title and wrapped with localized names.
 * onSelectionChanged follows the filter list type from filterController and loads its stored TYPE
 * values, which decide whether the base selection handling runs. Selection changes and item
 * toggles recompute whether Apply is enabled by comparing the selection summary with the stored
 * filter's summary.
 */
package com.evrinex.bim.docs.ui.filters.field;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.FilterSummaries;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.filter.IssueTypeSortableItem;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import timber.log.Timber;

/*
* Populates the type filter view and handles the type filter selection.
* The "selected" state is managed by the superclass.
*/
public class IssueTypeFilterPresenter extends MultiSelectableListPresenter<IssueTypeSortableItem, IssueTypeFilterModel,
    FieldFilterView<IssueTypeSortableItem>> {

  ResourceProvider projectStore;
  IssueTypeListCache issueTypeSource;
  IssueFilterRepository filterRepository;

  public IssueTypeFilterPresenter(
      IssueTypeFilterModel provider,
      FilterViewModel filterViewModel,
      IssueTypeListCache issueTypeSource,
      ResourceProvider projectStore,
      IssueFilterRepository filterRepository) {
    super(provider, filterViewModel);
    this.issueTypeSource = issueTypeSource;
    // Set here, before getItemsObservable or any filter lookup can use the cache.
    this.issueTypeSource.setIssueCategory(IssueType.FieldIssue);
    this.projectStore = projectStore;
    this.filterRepository = filterRepository;
  }

  /**
   * Builds a summary string of the currently selected types.
   */
  private String summarizeSelectedTypes() {
    // Rewraps each selected item with a freshly localized name and sorts the items, so the summary
    // follows IssueTypeSortableItem ordering and not the order in which items were picked.
    List<IssueTypeSortableItem> typeItems = new ArrayList<>();
    for(IssueTypeSortableItem item: getSelectedItems()){
      final IssueTypeEntity entity = item.getEntity();
      IssueTypeSortableItem sortable = new IssueTypeSortableItem(entity, entity.getLocalizedName(projectStore.getResources()));
      typeItems.add(sortable);
    }
    Collections.sort(typeItems);
    return FilterSummaries.joinIssueTypeNames(projectStore.getResources(), typeItems);
  }

  @Override
  protected Observable<List<IssueTypeSortableItem>> getItemsObservable() {
    // Only the first emitted list is used. It is sorted in place by lower-cased title, and a null
    // title compares equal to anything; for example "b", "A", "c" become "A", "b", "c".
    return issueTypeSource.observeTypesList()
        .map(issueTypeEntities -> {
          // sort the issueTypeEntities by their title, ignoring case
          Collections.sort(issueTypeEntities, (IssueTypeEntity t0, IssueTypeEntity t1) -> {
              if (t0 == null || t1 == null) {
                return 0;
              }
              String s0 = t0.getTitle();
              String s1 = t1.getTitle();
              if (s0 == null || s1 == null) {
                return 0;
              }
              return s0.toLowerCase().compareTo(s1.toLowerCase());
            }
          );
          List<IssueTypeSortableItem> sortableTypes = new ArrayList<>();
          for (IssueTypeEntity type : issueTypeEntities) {
            IssueTypeSortableItem sortable = new IssueTypeSortableItem(type,
                type.getLocalizedName(projectStore.getResources()));
            sortableTypes.add(sortable);
          }
          return sortableTypes;
        }).first();
  }

  private void onTypeFilterLoaded(Pair<FilterListType, List<FilterDataEntity>> pair) {
    List<FilterDataEntity> filterDataList = pair.second;
    if (!isViewAttached() || filterDataList == null) {
      return;
    }
    List<IssueTypeEntity> entities = FilterSummaries.getIssueTypeEntities(issueTypeSource, filterDataList);
    // The selection counts as all selected only when the stored values resolve to a non-empty
    // entity list as long as the cache's full list. For example, 4 of 4 types skips the base
    // handling, while 2 of 4, none, or a null getAll runs it.
    boolean isAllTypesSelected = !AppUtils.isEmptyCollection(entities)
        && issueTypeSource.getAll() != null
        && issueTypeSource.getAll().size() == entities.size();
    if (!isAllTypesSelected) {
      super.onSelectionChanged();
    }
  }

  @Override
  public void onSelectionChanged() {
    AppUtils.incrementSubscriptions();
    // Follows changes of filter list type and ignores repeats. switchMap drops a pending load for
    // an older type, and each result is paired with the type it came from.
    Observable observable = filterController.observeFilter()
        .ofType(FilterListType.class)
        .distinctUntilChanged()
        .switchMap(filterListType -> loadTypeFilterWithSource(filterListType));

    observable.compose(AppUtils.getIoMainTransformer())
        .subscribe(pair -> onTypeFilterLoaded((Pair<FilterListType, List<FilterDataEntity>>) pair));
    // Also works out the Apply state once straight away.
    observeFilterChanges();
  }

  private Observable loadTypeFilterWithSource(FilterListType filterListType) {
    return filterRepository.fetchFilterValues(filterListType,
        FilterType.TYPE,
        filterController.getFilterName())
        .map(filterDataEntities -> new Pair<>(filterListType, filterDataEntities));
  }

  private Observable<List<FilterDataEntity>> loadTypeFilter(FilterListType filterListType) {
    // Unlike loadTypeFilterWithSource, it calls fetchFilters with no FilterType and does not pair
    // the result.
    return filterRepository.fetchFilters(filterListType, filterController.getFilterName());
  }

  /**
   * Resets the filter.
   */
  public void resetFilter() {
    // Does nothing while the view is detached. Otherwise the selection becomes empty and Apply is
    // disabled directly, without reading the repository.
    if (isViewAttached()) {
      ArrayList<IssueTypeSortableItem> emptyTypeItems = new ArrayList<>();
      setSelectedItems(emptyTypeItems);
      getView().setApplyEnabled(false);
      Timber.d("Filter type reset successfully");
    }
  }

  /*
   * Observe the selected list and enable/disable the apply/reset button.
   */
  private void observeFilterChanges() {
    // first() ends this stream after one loaded list, so each call reads the stored filter once.
    filterController.observeFilter()
        .ofType(FilterListType.class)
        .switchMap(filterListType -> loadTypeFilter(filterListType))
        .first()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(filterList -> updateResetState(filterList));
  }

  /*
   * Update the enabled state of the view's Reset/Apply button.
   */
  private void updateResetState(List<FilterDataEntity> filterDataList) {
    String filterKeyframe = FilterSummaries.describeIssueTypes(projectStore.getResources(), issueTypeSource, filterDataList);
    String type = summarizeSelectedTypes();
    // Apply is enabled only when something is selected and the selection summary differs from the
    // stored one. For example, selected "X, Y" against stored "X" enables it, while an identical
    // summary or an empty selection disables it.
    boolean stateEnabled = !AppUtils.isNullOrEmpty(type) && !Objects.equals(type, filterKeyframe);
    if (isViewAttached()) {
      getView().setApplyEnabled(stateEnabled);
    }
  }

  @Override
  public void onItemSelected(IssueTypeSortableItem selectedItem, Boolean isSelected) {
    super.onItemSelected(selectedItem, isSelected);
    // Each toggle re-reads the stored filter after the base has updated the selection, so Apply
    // reflects the new choice.
    observeFilterChanges();
  }
}
