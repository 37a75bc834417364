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

import j.a.a;

/**
 * Builds the checklist type presenter from sixteen providers; each get() call asks every provider
 * again, so the presenter is always a new object and each dependency is whatever its provider
 * returns.
 */
public final class ChecklistTypeFilterPresenterFactory implements a<ChecklistTypeFilterPresenter> {
  private final a<ChecklistStatusFilterStore> viewProvider;

  private final a<IssueFilterRepository> filterRepositoryProvider;

  private final a<FilterViewModel> eventsProvider;

  private final a<IssueViewerState> schedulerProvider;

  private final a<ResourceProvider> projectStoreProvider;

  private final a<AssigneeManager> localStoreProvider;

  private final a<DueDateFilterModel> dueDateFilterProvider;

  private final a<AssigneeDataStore> assigneeFilterProvider;

  private final a<AssigneeListModel> commonListProvider;

  private final a<IssueTypeFilterModel> fieldFilterProvider;

  private final a<IssueTypeListCache> sessionStoreProvider;

  private final a<AppSettingsStore> cacheProvider;

  private final a<ChecklistTypeFilterData> checklistTypeDataProvider;

  private final a<IssueListModel> sessionProvider;

  private final a<LbsRepository> analyticsProvider;

  private final a<LocationSelectionSubject> navigatorProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public ChecklistTypeFilterPresenterFactory(
      a<ChecklistStatusFilterStore> viewProvider,
      a<IssueFilterRepository> filterRepositoryProvider,
      a<FilterViewModel> eventsProvider,
      a<IssueViewerState> schedulerProvider,
      a<ResourceProvider> projectStoreProvider,
      a<AssigneeManager> localStoreProvider,
      a<DueDateFilterModel> dueDateFilterProvider,
      a<AssigneeDataStore> assigneeFilterProvider,
      a<AssigneeListModel> commonListProvider,
      a<IssueTypeFilterModel> fieldFilterProvider,
      a<IssueTypeListCache> sessionStoreProvider,
      a<AppSettingsStore> cacheProvider,
      a<ChecklistTypeFilterData> checklistTypeDataProvider,
      a<IssueListModel> sessionProvider,
      a<LbsRepository> analyticsProvider,
      a<LocationSelectionSubject> navigatorProvider) {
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
      a<ChecklistStatusFilterStore> viewProvider,
      a<IssueFilterRepository> filterRepositoryProvider,
      a<FilterViewModel> eventsProvider,
      a<IssueViewerState> schedulerProvider,
      a<ResourceProvider> projectStoreProvider,
      a<AssigneeManager> localStoreProvider,
      a<DueDateFilterModel> dueDateFilterProvider,
      a<AssigneeDataStore> assigneeFilterProvider,
      a<AssigneeListModel> commonListProvider,
      a<IssueTypeFilterModel> fieldFilterProvider,
      a<IssueTypeListCache> sessionStoreProvider,
      a<AppSettingsStore> cacheProvider,
      a<ChecklistTypeFilterData> checklistTypeDataProvider,
      a<IssueListModel> sessionProvider,
      a<LbsRepository> analyticsProvider,
      a<LocationSelectionSubject> navigatorProvider) {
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
