/*
 * Adds point-specific filters on top of the location filter presenter. It keeps numeric bounds
 * (point number, elevation, distance) and a description in fields, and saves each chosen value as
 * a filter row in the repository under the current filter name. On attach, each filter type's
 * stored row is read once; the result is shown in the view and, for numeric types, parsed into the
 * matching field. Setters write the field and then call applyTextFilter, which saves or deletes
 * the row and returns the state manager to the selection stage. Prefix, role and type pickers are
 * bound only when showFilterView opens them, each through a stored subscription that is replaced
 * on rebind and released in detachView.
 */
package com.evrinex.bim.docs.ui.filters.numeric;

import com.evrinex.bim.docs.sync.FilterDataEntityFactory;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.FilterSelectionListView;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterPresenter2;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterItem;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;

/**
 * The type arguments set the base presenter's status type to PointStatus and its data source to
 * IssueTypeDataSource.
 */
public class PointFilterPresenter
    extends LocationFilterPresenter2<PointStatus,IssueTypeDataSource> {

  // LinearFilters
  private double pointNumberMin;
  /**
   * -999999.0 is the unset value for both point number bounds; the setters turn it into an empty
   * filter value, which deletes the stored row.
   */
  private double pointNumberMax;
  /**
   * -99999.0 is the unset lower elevation; applyDoubleFilter maps exactly that value to an empty
   * string, so setElevMin(-99999.0) clears the stored row.
   */
  private double elevMin;
  private double elevMax;
  private double distanceFrom;

  /**
   * Set only through setDescription, and shown with showMessage when DESCRIPTION is the selected
   * filter.
   */
  private String description;

  /**
   * Option sources for the three picker filters; the search methods query them with this
   * presenter's hashCode() and the currently stored item.
   */
  private PrefixFilterSource prefixOptions;
  private PointRoleFilterSource roleOptions;
  private PointTypeFilterSource typeOptions;

  // Filters
  private Subscription prefixSubscription;
  /**
   * Kept so each bind method can drop its previous subscription before creating a new one, and so
   * detachView can release all three.
   */
  private Subscription roleSubscription;
  private Subscription typeSubscription;


  public PointFilterPresenter(
      IssueTypeDataSource dataSource,
      IssueFilterRepository repository,
      FilterViewModel filterStateManager,
      IssueViewerState issueViewerState,
      ResourceProvider localizedResources,
      AssigneeManager userCache,
      DueDateFilterModel dueDateOptions,
      PrefixFilterSource prefixOptions,
      PointRoleFilterSource roleOptions,
      PointTypeFilterSource typeOptions,
      AssigneeDataStore assigneeOptions,
      AssigneeListModel usersOptions,
      IssueTypeFilterModel fieldOptions,
      IssueTypeListCache fieldTypeIssueCache,
      AppSettingsStore preferencesProvider,
      IssueListModel issueListModel,
      LbsRepository lbsViewStateLoader,
      LocationSelectionSubject locationSubject) {
    super(dataSource, repository, filterStateManager, issueViewerState, localizedResources,
        userCache, dueDateOptions, assigneeOptions, usersOptions, fieldOptions, fieldTypeIssueCache,
        preferencesProvider, issueListModel, lbsViewStateLoader, locationSubject);
    // The base constructor does not take these three sources, so they are kept here for the search
    // methods.
    this.prefixOptions = prefixOptions;
    this.roleOptions = roleOptions;
    this.typeOptions = typeOptions;
  }

  private void bindDistanceFrom() {
    // first() keeps only the first emitted item, so later changes to the stored row do not reach
    // this callback; the same holds for the other one-shot binds below.
    observeFilterItem(FilterType.DISTANCE_FROM)
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(item -> onDistanceFromChanged(item));
  }

  private void bindElevMax() {
    observeFilterItem(FilterType.ELEV_MAX)
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(item -> onElevMaxChanged(item));
  }

  private void bindElevMin() {
    observeFilterItem(FilterType.ELEV_MIN)
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(item -> onElevMinChanged(item));
  }

  /**
   * Used for prefix, role, type and description; it updates only the shown text and sets no field.
   */
  private void bindTextFilter(FilterType filterType) {
    observeFilterItem(filterType)
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(item -> onTextFilterChanged(filterType, item));
  }

  private void bindPointNumberMax() {
    observeFilterItem(FilterType.POINT_NUMBER_MAX)
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(item -> onPointNumberMaxChanged(item));
  }

  private void bindPointNumberMin() {
    observeFilterItem(FilterType.POINT_NUMBER_MIN)
        .compose(AppUtils.getIoMainTransformer())
        .first()
        .subscribe(item -> onPointNumberMinChanged(item));
  }

  /**
   * Filter values are read under filterStateManager.getFilterName(), the same name applyTextFilter
   * saves under, so a saved value is read back.
   */
  private Observable<List<FilterDataEntity>> createFilterValues(FilterType filterType,
      FilterListType listType) {
    return filterRepository.fetchFilterValues(listType, filterType, filterStateManager.getFilterName());
  }

  // LINEAR

  private void onDistanceFromChanged(PrefixFilterItem item) {
    // A null item means no stored row, so the field keeps its current value.
    if (item != null) {
      // Get the real value
      distanceFrom = RobotPointController.parseLength(item.getEntity());
      // The parsed length stays in the field only while a view is attached; otherwise the field is
      // set to 9.99999999E08.
      if (isViewAttached()) {
        // Set the displayed value
        getView().setFilterValue(FilterType.DISTANCE_FROM, item.getLocalizedName(null));
      } else {
        // Set to no max value
        distanceFrom = 9.99999999E08;
      }
    }
  }

  private void onElevMaxChanged(PrefixFilterItem item) {
    if (item != null) {
      // Get the real value
      elevMax = RobotPointController.parseLength(item.getEntity());
      if (isViewAttached()) {
        // Set the displayed value
        getView().setFilterValue(FilterType.ELEV_MAX, item.getLocalizedName(null));
      } else {
        // Set to no max value
        elevMax = 9.99999999E08;
      }
    }
  }

  private void onElevMinChanged(PrefixFilterItem item) {
    if (item != null) {
      // Get the real value
      elevMin = RobotPointController.parseLength(item.getEntity());
      if (isViewAttached()) {
        // Set the displayed value
        getView().setFilterValue(FilterType.ELEV_MIN, item.getLocalizedName(null));
      } else {
        // -99999.0 is the value that applyDoubleFilter treats as empty, so passing this field to
        // setElevMin later deletes the row.
        elevMin = -99999.0;
      }
    }
  }

  private void onTextFilterChanged(FilterType filterType, PrefixFilterItem item) {
    if (isViewAttached()) {
      // A null item passes null to the view, clearing any previously shown text.
      getView().setFilterValue(filterType, item != null ? item.getLocalizedName(null) : null);
    }
  }


  private void onPointNumberMaxChanged(PrefixFilterItem item) {
    if (item != null) {
      // Get the real value
      RobotPointController.parsePointString(item.getEntity());
      // Both point number bounds read minRange after parsing their own item's entity.
      pointNumberMax = RobotPointController.minRange;
      if (isViewAttached()) {
        // Set the displayed value
        getView().setFilterValue(FilterType.POINT_NUMBER_MAX, item.getLocalizedName(null));
      } else {
        pointNumberMax = -999999.0;
      }
    }
  }

  private void onPointNumberMinChanged(PrefixFilterItem item) {
    if (item != null) {
      // Get the real value
      RobotPointController.parsePointString(item.getEntity());
      pointNumberMin = RobotPointController.minRange;
      if (isViewAttached()) {
        // Set the displayed value
        getView().setFilterValue(FilterType.POINT_NUMBER_MIN, item.getLocalizedName(null));
      } else {
        pointNumberMin = -999999.0;
      }
    }
  }

  // POINT ROLE

  private Observable<PrefixFilterItem> searchRoles(PrefixFilterItem item) {
    // item can be null when no row is stored; the request is keyed by this presenter's hashCode().
    return roleOptions.request(hashCode(), item);
  }

  private void onRoleChanged(PrefixFilterItem item) {
    // A null item becomes an empty value, which makes applyTextFilter delete the POINT_ROLE row.
    if (item != null) {
      applyTextFilter(FilterType.POINT_ROLE, item.getEntity());
    } else {
      applyTextFilter(FilterType.POINT_ROLE, "");
    }
  }

  // POINT TYPE

  private Observable<PrefixFilterItem> searchTypes(PrefixFilterItem item) {
    return typeOptions.request(hashCode(), item);
  }

  private void onTypeChanged(PrefixFilterItem item) {
    if (item != null) {
      applyTextFilter(FilterType.POINT_TYPE, item.getEntity());
    } else {
      applyTextFilter(FilterType.POINT_TYPE, "");
    }
  }

  // PREFIX

  private Observable<PrefixFilterItem> searchPrefixes(PrefixFilterItem item) {
    return prefixOptions.request(hashCode(), item);
  }

  private void onPrefixChanged(PrefixFilterItem item) {
    if (item != null) {
      applyTextFilter(FilterType.PREFIX, item.getEntity());
    } else {
      applyTextFilter(FilterType.PREFIX, "");
    }
  }


  private void bindRole() {
    // Unsubscribing first keeps repeated showFilterView calls from stacking subscriptions on the
    // same filter type.
    AppUtils.unsubscribeQuietly(roleSubscription);
    AppUtils.incrementSubscriptions();
    roleSubscription = observeFilterItem(FilterType.POINT_ROLE)
        .switchMap(item -> searchRoles(item))
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(item -> onRoleChanged(item));
  }

  private void bindType() {
    AppUtils.unsubscribeQuietly(typeSubscription);
    AppUtils.incrementSubscriptions();
    typeSubscription = observeFilterItem(FilterType.POINT_TYPE)
        .switchMap(item -> searchTypes(item))
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(item -> onTypeChanged(item));
  }

  private void bindPrefix() {
    AppUtils.unsubscribeQuietly(prefixSubscription);
    AppUtils.incrementSubscriptions();
    prefixSubscription = observeFilterItem(FilterType.PREFIX)
        .switchMap(item -> searchPrefixes(item))
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(item -> onPrefixChanged(item));
  }

  /**
   * Does nothing while detached, so a value set without a view is neither saved nor shown.
   */
  private void applyTextFilter(FilterType filterType, String filterValue) {
    if (isViewAttached()) {
      final String listId = filterStateManager.getFilterName();
      // A null or empty value deletes the row instead of saving it; for example,
      // setPointNumberMin(-999999.0) produces "" and removes the POINT_NUMBER_MIN row.
      if (filterValue != null && filterValue.length() > 0) {

        // Add the filter to the db
        filterRepository.createFilterEntity(FilterListType.POINT, filterType, listId,
            FilterDataEntityFactory.Companion.createFilterEntity(FilterListType.POINT, filterType,
                filterValue, listId));
      } else {
        filterRepository.deleteFilter(FilterListType.POINT, filterType, listId);
      }

      // Return to list
      filterStateManager.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
      // The view receives the raw value, including "" after a delete.
      getView().setFilterValue(filterType, filterValue);
    }
  }

  private void applyDoubleFilter(double value, FilterType filterType) {
    // For example, 12.5 is saved as formatDistance(12.5), while -99999.0 is saved as "" and so
    // deleted; no other sentinel is checked here.
    applyTextFilter(filterType, value != -99999.0
        ? RobotPointController.formatDistance(value)
        : "");
  }

  private Observable<PrefixFilterItem> observeFilterItem(FilterType filterType) {
    // Each emission of observeFilter re-fetches values for filterType, and switchMap drops the
    // previous fetch. Only the first entity is kept; its value fills both PrefixFilterItem
    // arguments. An empty or null list yields null.
    return filterStateManager
        .observeFilter()
        .switchMap(filter -> createFilterValues(filterType, filter))
        .map(list -> !AppUtils.isEmptyCollection(list) ? list.get(0) : null)
        .map(entity -> entity != null
            ? new PrefixFilterItem(entity.getValue(), entity.getValue())
            : null);
  }

  // LIFECYCLE

  @Override
  public void detachView() {
    // Released before super.detachView so no picker callback fires against a detached view.
    AppUtils.unsubscribeEach(prefixSubscription, roleSubscription, typeSubscription);
    super.detachView();
  }

  @Override
  public void attachView(FilterSelectionListView view) {
    // The view is attached first so that the callbacks' isViewAttached checks see it when the
    // binds deliver their results.
    super.attachView(view);

    // Bind the point number fields
    bindPointNumberMin();
    bindPointNumberMax();

    // Bind the elevation fields
    bindElevMin();
    bindElevMax();
    bindDistanceFrom();

    // Bind the text filters
    bindTextFilter(FilterType.PREFIX);
    bindTextFilter(FilterType.POINT_ROLE);
    bindTextFilter(FilterType.POINT_TYPE);
    bindTextFilter(FilterType.DESCRIPTION);
  }

  @Override
  public void showFilterView(FilterListType projectFilter) {
    // Get the filter type
    FilterType filterType = filterStateManager.getFilter();
    // With no selected filter type, nothing is shown.
    if (filterType == null) {
      return;
    }

    // Each numeric case passes its stored field to its own view callback; the picker cases bind
    // their search before showing the picker; all other types go to the base presenter.
    switch (filterType) {
      case POINT_NUMBER_MIN:
        getView().onValueTwo(pointNumberMin);
        break;

      case POINT_NUMBER_MAX:
        getView().onValueOne(pointNumberMax);
        break;

      case ELEV_MIN:
        getView().onValueThree(elevMin);
        break;

      case ELEV_MAX:
        getView().onValueFour(elevMax);
        break;

      case DISTANCE_FROM:
        getView().onValueFive(distanceFrom);
        break;

      case DESCRIPTION:
        getView().showMessage(description);
        break;

      case PREFIX:
        // Binding here, not in attachView, means prefix searches run only while this picker is
        // open.
        bindPrefix();
        getView().showStatusFilter();
        break;

      case POINT_ROLE:
        bindRole();
        getView().showSimpleFilter();
        break;

      case POINT_TYPE:
        bindType();
        getView().showSubtypeFilter();
        break;

      default:
        super.showFilterView(projectFilter);
        break;
    }

  }

  /**
   * Package-private, so only code in this package can set a value. Each setter stores the field
   * first, so showFilterView shows it again even when applyTextFilter skips the save because no
   * view is attached.
   */
  void setDescription(String description) {
    this.description = description;
    applyTextFilter(FilterType.DESCRIPTION, description);
  }

  void setDistanceFrom(double distanceFrom) {
    this.distanceFrom = distanceFrom;
    applyDoubleFilter(distanceFrom, FilterType.DISTANCE_FROM);
  }

  void setElevMax(double elevMax) {
    this.elevMax = elevMax;
    applyDoubleFilter(elevMax, FilterType.ELEV_MAX);
  }

  void setElevMin(double elevMin) {
    this.elevMin = elevMin;
    applyDoubleFilter(elevMin, FilterType.ELEV_MIN);
  }

  void setPointNumberMax(double pointNumberMax) {
    this.pointNumberMax = pointNumberMax;
    // %.0f with Locale.US gives a whole number with no grouping, for example 12.6 becomes "13";
    // the unset value -999999.0 becomes "", which deletes the row.
    String number = pointNumberMax != -999999.0
        ? String.format(Locale.US,
        "%.0f", pointNumberMax)
        : "";
    applyTextFilter(FilterType.POINT_NUMBER_MAX, number);
  }

  void setPointNumberMin(double pointNumberMin) {
    this.pointNumberMin = pointNumberMin;
    String number = pointNumberMin != -999999.0
        ? String.format(Locale.US,
        "%.0f", pointNumberMin)
        : "";
    applyTextFilter(FilterType.POINT_NUMBER_MIN, number);
  }
}
