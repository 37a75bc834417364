package com.evrinex.bim.docs.ui.filters.checklist;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;

import javax.inject.Provider;

/**
 * Builds the checklist type presenter from sixteen providers; each get() call asks every provider
 * again, so the presenter is always a new object and each dependency is whatever its provider
 * returns.
 */
public final class ChecklistTypeFilterPresenterFactory implements Provider<ChecklistTypeFilterPresenter> {
  private final Provider<ChecklistStatusFilterStore> viewProvider;

  private final Provider<IssueFilterRepository> filterRepositoryProvider;

  private final Provider<FilterViewModel> eventsProvider;

  private final Provider<IssueViewerState> schedulerProvider;

  private final Provider<ResourceProvider> projectStoreProvider;

  private final Provider<AssigneeManager> localStoreProvider;

  private final Provider<DueDateFilterModel> dueDateFilterProvider;

  private final Provider<AssigneeDataStore> assigneeFilterProvider;

  private final Provider<AssigneeListModel> commonListProvider;

  private final Provider<IssueTypeFilterModel> fieldFilterProvider;

  private final Provider<IssueTypeListCache> sessionStoreProvider;

  private final Provider<AppSettingsStore> cacheProvider;

  private final Provider<ChecklistTypeFilterData> checklistTypeDataProvider;

  private final Provider<IssueListModel> sessionProvider;

  private final Provider<LbsRepository> analyticsProvider;

  private final Provider<LocationSelectionSubject> navigatorProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public ChecklistTypeFilterPresenterFactory(
      Provider<ChecklistStatusFilterStore> viewProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<FilterViewModel> eventsProvider,
      Provider<IssueViewerState> schedulerProvider,
      Provider<ResourceProvider> projectStoreProvider,
      Provider<AssigneeManager> localStoreProvider,
      Provider<DueDateFilterModel> dueDateFilterProvider,
      Provider<AssigneeDataStore> assigneeFilterProvider,
      Provider<AssigneeListModel> commonListProvider,
      Provider<IssueTypeFilterModel> fieldFilterProvider,
      Provider<IssueTypeListCache> sessionStoreProvider,
      Provider<AppSettingsStore> cacheProvider,
      Provider<ChecklistTypeFilterData> checklistTypeDataProvider,
      Provider<IssueListModel> sessionProvider,
      Provider<LbsRepository> analyticsProvider,
      Provider<LocationSelectionSubject> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.eventsProvider = eventsProvider;
    this.schedulerProvider = schedulerProvider;
    this.projectStoreProvider = projectStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.dueDateFilterProvider = dueDateFilterProvider;
    this.assigneeFilterProvider = assigneeFilterProvider;
    this.commonListProvider = commonListProvider;
    this.fieldFilterProvider = fieldFilterProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cacheProvider = cacheProvider;
    this.checklistTypeDataProvider = checklistTypeDataProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ChecklistTypeFilterPresenter get() {
    // The argument order must match the constructor exactly, because several parameters share a
    // type family and a swap would still compile only if the types happened to agree.
    return newInstance(
        viewProvider.get(),
        filterRepositoryProvider.get(),
        eventsProvider.get(),
        schedulerProvider.get(),
        projectStoreProvider.get(),
        localStoreProvider.get(),
        dueDateFilterProvider.get(),
        assigneeFilterProvider.get(),
        commonListProvider.get(),
        fieldFilterProvider.get(),
        sessionStoreProvider.get(),
        cacheProvider.get(),
        checklistTypeDataProvider.get(),
        sessionProvider.get(),
        analyticsProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Static factory that is equivalent to calling the constructor directly.
   */
  public static ChecklistTypeFilterPresenterFactory create(
      Provider<ChecklistStatusFilterStore> viewProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<FilterViewModel> eventsProvider,
      Provider<IssueViewerState> schedulerProvider,
      Provider<ResourceProvider> projectStoreProvider,
      Provider<AssigneeManager> localStoreProvider,
      Provider<DueDateFilterModel> dueDateFilterProvider,
      Provider<AssigneeDataStore> assigneeFilterProvider,
      Provider<AssigneeListModel> commonListProvider,
      Provider<IssueTypeFilterModel> fieldFilterProvider,
      Provider<IssueTypeListCache> sessionStoreProvider,
      Provider<AppSettingsStore> cacheProvider,
      Provider<ChecklistTypeFilterData> checklistTypeDataProvider,
      Provider<IssueListModel> sessionProvider,
      Provider<LbsRepository> analyticsProvider,
      Provider<LocationSelectionSubject> navigatorProvider) {
    return new ChecklistTypeFilterPresenterFactory(viewProvider,
        filterRepositoryProvider,
        eventsProvider,
        schedulerProvider,
        projectStoreProvider,
        localStoreProvider,
        dueDateFilterProvider,
        assigneeFilterProvider,
        commonListProvider,
        fieldFilterProvider,
        sessionStoreProvider,
        cacheProvider,
        checklistTypeDataProvider,
        sessionProvider,
        analyticsProvider,
        navigatorProvider);
  }

  /**
   * Builds the presenter from ready-made dependencies with no provider lookup, which is useful
   * when the dependencies are already in hand.
   */
  public static ChecklistTypeFilterPresenter newInstance(
      ChecklistStatusFilterStore view,
      IssueFilterRepository filterRepository,
      FilterViewModel events,
      IssueViewerState scheduler,
      ResourceProvider projectStore,
      AssigneeManager localStore,
      DueDateFilterModel dueDateFilter,
      AssigneeDataStore assigneeFilter,
      AssigneeListModel commonList,
      IssueTypeFilterModel fieldFilter,
      IssueTypeListCache sessionStore,
      AppSettingsStore cache,
      ChecklistTypeFilterData checklistTypeData,
      IssueListModel session,
      LbsRepository analytics,
      LocationSelectionSubject navigator) {
    // Passes the parameters through in the same order the presenter's constructor declares them.
    return new ChecklistTypeFilterPresenter(view,
        filterRepository,
        events,
        scheduler,
        projectStore,
        localStore,
        dueDateFilter,
        assigneeFilter,
        commonList,
        fieldFilter,
        sessionStore,
        cache,
        checklistTypeData,
        session,
        analytics,
        navigator);
  }
}
