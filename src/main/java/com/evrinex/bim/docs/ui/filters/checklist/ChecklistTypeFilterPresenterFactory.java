/*
 * Builds ChecklistTypeFilterPresenter objects from sixteen providers, one for each presenter
 * constructor argument. The constructor and the static create only store the providers. Each get
 * call asks every provider for a value and passes the values to newInstance, which calls the
 * presenter constructor in the same positional order. get makes a new presenter every time, so any
 * state that presenters share comes only from what the providers return.
 */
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

public final class ChecklistTypeFilterPresenterFactory implements Provider<ChecklistTypeFilterPresenter> {
  /**
   * Its value becomes the presenter base class's view argument.
   */
  private final Provider<ChecklistStatusFilterStore> checklistStatusFilterStoreProvider;

  private final Provider<IssueFilterRepository> filterRepositoryProvider;

  private final Provider<FilterViewModel> filterViewModelProvider;

  private final Provider<IssueViewerState> issueViewerStateProvider;

  /**
   * Its value is used twice: the base class gets it as projectStore, and the presenter keeps it to
   * look up localized type names.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AssigneeManager> assigneeManagerProvider;

  /**
   * Its value goes to the base class as dueDateFilter.
   */
  private final Provider<DueDateFilterModel> dueDateFilterProvider;

  private final Provider<AssigneeDataStore> assigneeFilterProvider;

  private final Provider<AssigneeListModel> commonListProvider;

  /**
   * Its value goes to the base class as fieldFilter.
   */
  private final Provider<IssueTypeFilterModel> fieldFilterProvider;

  /**
   * Its value goes to the base class as sessionStore.
   */
  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;

  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  /**
   * Its value is the only argument the presenter does not pass to its base class; it becomes the
   * selection that the presenter fills and saves.
   */
  private final Provider<ChecklistTypeFilterData> checklistTypeDataProvider;

  private final Provider<IssueListModel> issueListModelProvider;

  private final Provider<LbsRepository> lbsRepositoryProvider;

  private final Provider<LocationSelectionSubject> locationSelectionSubjectProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public ChecklistTypeFilterPresenterFactory(
      Provider<ChecklistStatusFilterStore> checklistStatusFilterStoreProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueViewerState> issueViewerStateProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AssigneeManager> assigneeManagerProvider,
      Provider<DueDateFilterModel> dueDateFilterProvider,
      Provider<AssigneeDataStore> assigneeFilterProvider,
      Provider<AssigneeListModel> commonListProvider,
      Provider<IssueTypeFilterModel> fieldFilterProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<ChecklistTypeFilterData> checklistTypeDataProvider,
      Provider<IssueListModel> issueListModelProvider,
      Provider<LbsRepository> lbsRepositoryProvider,
      Provider<LocationSelectionSubject> locationSelectionSubjectProvider) {
    this.checklistStatusFilterStoreProvider = checklistStatusFilterStoreProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueViewerStateProvider = issueViewerStateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.dueDateFilterProvider = dueDateFilterProvider;
    this.assigneeFilterProvider = assigneeFilterProvider;
    this.commonListProvider = commonListProvider;
    this.fieldFilterProvider = fieldFilterProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.checklistTypeDataProvider = checklistTypeDataProvider;
    this.issueListModelProvider = issueListModelProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.locationSelectionSubjectProvider = locationSelectionSubjectProvider;
  }

  @Override
  public ChecklistTypeFilterPresenter get() {
    // Every provider is called once per get, so each presenter receives whatever new or shared
    // objects those providers return at that moment.
    return newInstance(
        checklistStatusFilterStoreProvider.get(),
        filterRepositoryProvider.get(),
        filterViewModelProvider.get(),
        issueViewerStateProvider.get(),
        resourceProviderProvider.get(),
        assigneeManagerProvider.get(),
        dueDateFilterProvider.get(),
        assigneeFilterProvider.get(),
        commonListProvider.get(),
        fieldFilterProvider.get(),
        issueTypeListCacheProvider.get(),
        appSettingsStoreProvider.get(),
        checklistTypeDataProvider.get(),
        issueListModelProvider.get(),
        lbsRepositoryProvider.get(),
        locationSelectionSubjectProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same sixteen
   * providers in the same order.
   */
  public static ChecklistTypeFilterPresenterFactory create(
      Provider<ChecklistStatusFilterStore> checklistStatusFilterStoreProvider,
      Provider<IssueFilterRepository> filterRepositoryProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueViewerState> issueViewerStateProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AssigneeManager> assigneeManagerProvider,
      Provider<DueDateFilterModel> dueDateFilterProvider,
      Provider<AssigneeDataStore> assigneeFilterProvider,
      Provider<AssigneeListModel> commonListProvider,
      Provider<IssueTypeFilterModel> fieldFilterProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<ChecklistTypeFilterData> checklistTypeDataProvider,
      Provider<IssueListModel> issueListModelProvider,
      Provider<LbsRepository> lbsRepositoryProvider,
      Provider<LocationSelectionSubject> locationSelectionSubjectProvider) {
    return new ChecklistTypeFilterPresenterFactory(checklistStatusFilterStoreProvider,
        filterRepositoryProvider,
        filterViewModelProvider,
        issueViewerStateProvider,
        resourceProviderProvider,
        assigneeManagerProvider,
        dueDateFilterProvider,
        assigneeFilterProvider,
        commonListProvider,
        fieldFilterProvider,
        issueTypeListCacheProvider,
        appSettingsStoreProvider,
        checklistTypeDataProvider,
        issueListModelProvider,
        lbsRepositoryProvider,
        locationSelectionSubjectProvider);
  }

  /**
   * Builds the presenter from ready values and uses no providers. The argument order is the
   * presenter constructor's, with ChecklistTypeFilterData thirteenth.
   */
  public static ChecklistTypeFilterPresenter newInstance(
      ChecklistStatusFilterStore checklistStatusFilterStore,
      IssueFilterRepository filterRepository,
      FilterViewModel filterViewModel,
      IssueViewerState issueViewerState,
      ResourceProvider resourceProvider,
      AssigneeManager assigneeManager,
      DueDateFilterModel dueDateFilter,
      AssigneeDataStore assigneeFilter,
      AssigneeListModel commonList,
      IssueTypeFilterModel fieldFilter,
      IssueTypeListCache issueTypeListCache,
      AppSettingsStore appSettingsStore,
      ChecklistTypeFilterData checklistTypeData,
      IssueListModel issueListModel,
      LbsRepository lbsRepository,
      LocationSelectionSubject locationSelectionSubject) {
    // Arguments match the presenter constructor only by position; its parameter names differ, such
    // as view, dateSource, localStore, analytics and navigator.
    return new ChecklistTypeFilterPresenter(checklistStatusFilterStore,
        filterRepository,
        filterViewModel,
        issueViewerState,
        resourceProvider,
        assigneeManager,
        dueDateFilter,
        assigneeFilter,
        commonList,
        fieldFilter,
        issueTypeListCache,
        appSettingsStore,
        checklistTypeData,
        issueListModel,
        lbsRepository,
        locationSelectionSubject);
  }
}
