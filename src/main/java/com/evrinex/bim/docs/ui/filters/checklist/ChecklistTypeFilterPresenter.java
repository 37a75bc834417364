/*
 * Presenter for the checklist type filter, built on the location filter presenter. It reads the
 * stored CHECKLIST TYPE values in two ways. One read keeps running and shows a comma-joined
 * summary of type names on the view. The other runs once on attach and fills
 * ChecklistTypeFilterData with type items. After that fill, later values of the data are written
 * back to the repository and the filter stage returns to FILTER_NOT_OPENED. Stored values are
 * template type ids, and both lookups drop ids that ChecklistTemplateType2.fromId cannot resolve.
 */
package com.evrinex.bim.docs.ui.filters.checklist;

import android.text.TextUtils;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.FilterSelectionListView;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterPresenter2;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/*
* Type filter presenter for checklists.
 */
public class ChecklistTypeFilterPresenter extends LocationFilterPresenter2<ChecklistStatus, ChecklistStatusFilterStore> {

  private final ChecklistTypeFilterData typeData;
  private final ResourceProvider resources;
  /**
   * Kept apart from the base subscriptions so a repeated subscribeTypes can cancel the previous
   * save stream before it starts a new one.
   */
  private Subscription typeSubscription;

  public ChecklistTypeFilterPresenter(ChecklistStatusFilterStore view,
                                      IssueFilterRepository filterRepository,
                                      FilterViewModel filterStateManager,
                                      IssueViewerState dateSource,
                                      ResourceProvider projectStore,
                                      AssigneeManager localStore,
                                      DueDateFilterModel dueDateFilter,
                                      AssigneeDataStore assigneeFilter,
                                      AssigneeListModel commonList,
                                      IssueTypeFilterModel fieldFilter,
                                      IssueTypeListCache sessionStore,
                                      AppSettingsStore cache,
                                      ChecklistTypeFilterData typeData,
                                      IssueListModel issueListModel,
                                      LbsRepository analytics,
                                      LocationSelectionSubject navigator) {
    super(view, filterRepository, filterStateManager, dateSource, projectStore,
        localStore, dueDateFilter, assigneeFilter, commonList, fieldFilter, sessionStore,
        cache, issueListModel, analytics, navigator);
    this.typeData = typeData;
    this.resources = projectStore;
  }

  @Override
  public void attachView(FilterSelectionListView view) {
    super.attachView(view);
    // Runs after the base attach. Each attach reads the stored types once and, through
    // persistSelection, restarts the save stream.
    observeTypeChange();
  }

  /**
   * Replaces the base type summary. There is no first() here, so every change to the stored list
   * updates the view. The null third argument matches the one used when saving.
   */
  @Override
  protected void observeTypeSelection() {
    addSubscription(
        filterRepository.fetchFilterValues(FilterListType.CHECKLIST, FilterType.TYPE, null)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::applyTypeSummary));
  }

  private void applyTypeSummary(List<FilterDataEntity> filterList) {
    if (filterList == null || !isViewAttached()) {
      return;
    }

    final String filterValue;
    // An empty selection and a selection of every template type both clear the summary: a stored
    // list with as many entries as ChecklistTemplateType2 has values sends null. Otherwise, for
    // example three stored ids with one unknown, the two resolved names are joined with ", ".
    if (filterList.isEmpty()
        || filterList.size() == ChecklistTemplateType2.values().length) {
      filterValue = null;
    } else {
      filterValue = joinTypeNames(filterList);
    }

    getView().setFilterValue(FilterType.TYPE, filterValue);
  }

  /**
   * Takes only the first stored list, converts it to type items and passes it to persistSelection;
   * nothing here touches the view.
   */
  private void observeTypeChange() {
    addSubscription(
        filterRepository.fetchFilterValues(FilterListType.CHECKLIST, FilterType.TYPE, null)
            .first()
            .map(this::toTypeItems)
            .compose(AppUtils.getIoTransformer())
            .subscribe(this::persistSelection));
  }

  private List<FilterTypeItem> toTypeItems(List<FilterDataEntity> list) {
    List<FilterTypeItem> items = new ArrayList<>(list.size());
    for (FilterDataEntity filter : list) {
      // Ids that cannot be resolved are skipped, so the item list can be shorter than the stored
      // list.
      ChecklistTemplateType2 type = ChecklistTemplateType2.fromId(filter.getValue());
      if (type != null) {
        items.add(new FilterTypeItem(type));
      }
    }
    return items;
  }

  private String joinTypeNames(List<FilterDataEntity> filterList) {
    List<String> localizerNames = new ArrayList<>(filterList.size());
    for (FilterDataEntity filter : filterList) {
      ChecklistTemplateType2 type = ChecklistTemplateType2.fromId(filter.getValue());
      if (type != null) {
        localizerNames.add(resources.getString(type.getNameResId()));
      }
    }
    // Names are localized and keep the stored order. A list whose ids are all unknown gives an
    // empty string, not null.
    return TextUtils.join(", ", localizerNames);
  }

  private void persistSelection(List<FilterTypeItem> typeItems) {
    // The list is stored first, and only then does subscribeTypes start the save stream.
    typeData.setValue(typeItems);
    subscribeTypes();
  }

  private void subscribeTypes() {
    // Cancels any earlier save stream, so repeated attaches do not leave two streams saving the
    // same changes.
    AppUtils.unsubscribeQuietly(typeSubscription);
    typeSubscription = typeData.asObservable()
        .filter(types -> types != null)
        .skip(1)
        .compose(AppUtils.getIoTransformer())
        .switchMap(this::createFilterEntity)
        .subscribe(this::onTypesSaved,
            throwable -> Timber.w(throwable, "Saving checklist type filters failed"));
    addSubscription(typeSubscription);
  }

  private Observable<List<FilterDataEntity>> createFilterEntity(List<? extends FilterTypeItem> types) {
    List<FilterDataEntity> entities = toFilterDataEntities(types);
    // Saves under CHECKLIST and TYPE with a null third argument, the same key that both reads
    // above use.
    return filterRepository.saveFilterList(FilterListType.CHECKLIST, FilterType.TYPE, null, entities);
  }

  private List<FilterDataEntity> toFilterDataEntities(List<? extends FilterTypeItem> types) {
    List<FilterDataEntity> entities = new ArrayList<>(types.size());
    for (FilterTypeItem typeData : types) {
      // Each entity holds the list type code, the filter type code, the type id turned into a
      // string, and null.
      FilterDataEntity entity = FilterDataEntity.create(FilterListType.CHECKLIST.getValue(),
          FilterType.TYPE.getValue(),
          "" + typeData.getEntity().getId(),
          null);
      entities.add(entity);
    }
    return entities;
  }

  /**
   * The saved list itself is ignored.
   */
  private void onTypesSaved(List<FilterDataEntity> filterList) {
    // Runs after a save completes and moves the filter state back to FILTER_NOT_OPENED.
    filterStateManager.setState(FilterViewModel.FilterStage.FILTER_NOT_OPENED);
  }
}
