package com.evrinex.bim.docs.ui.filters.field;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;

import javax.inject.Provider;

/**
 * Builds a FieldFilterPresenter with new values from each provider on every get call. The argument
 * order must match the constructor exactly.
 */
public final class FieldFilterPresenter_Factory implements Provider<FieldFilterPresenter> {
  private final Provider<StatusAllLoader> filterItemsProvider;

  private final Provider<IssueFilterRepository> issueProvider;

  private final Provider<FilterViewModel> filterRepositoryProvider;

  private final Provider<IssueViewerState> projectProvider;

  private final Provider<ResourceProvider> localStoreProvider;

  private final Provider<AssigneeManager> localCacheProvider;

  private final Provider<DueDateFilterModel> dueDateModelProvider;

  private final Provider<AssigneeDataStore> assigneeProvider;

  private final Provider<AssigneeListModel> selectionProvider;

  private final Provider<IssueTypeFilterModel> presenterProvider;

  private final Provider<IssueTypeListCache> databaseProvider;

  private final Provider<AppSettingsStore> settingsProvider;

  private final Provider<IssueSyncManager> rootCauseRepositoryProvider;

  private final Provider<IssueListModel> treeProvider;

  private final Provider<LbsRepository> rootCauseProvider;

  private final Provider<LocationSelectionSubject> filterDelegateProvider;

  /**
   * The providers are stored as given. None of them is called until get runs.
   */
  public FieldFilterPresenter_Factory(Provider<StatusAllLoader> filterItemsProvider,
      Provider<IssueFilterRepository> issueProvider, Provider<FilterViewModel> filterRepositoryProvider,
      Provider<IssueViewerState> projectProvider, Provider<ResourceProvider> localStoreProvider,
      Provider<AssigneeManager> localCacheProvider, Provider<DueDateFilterModel> dueDateModelProvider,
      Provider<AssigneeDataStore> assigneeProvider, Provider<AssigneeListModel> selectionProvider,
      Provider<IssueTypeFilterModel> presenterProvider, Provider<IssueTypeListCache> databaseProvider,
      Provider<AppSettingsStore> settingsProvider, Provider<IssueSyncManager> rootCauseRepositoryProvider,
      Provider<IssueListModel> treeProvider, Provider<LbsRepository> rootCauseProvider,
      Provider<LocationSelectionSubject> filterDelegateProvider) {
    this.filterItemsProvider = filterItemsProvider;
    this.issueProvider = issueProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.projectProvider = projectProvider;
    this.localStoreProvider = localStoreProvider;
    this.localCacheProvider = localCacheProvider;
    this.dueDateModelProvider = dueDateModelProvider;
    this.assigneeProvider = assigneeProvider;
    this.selectionProvider = selectionProvider;
    this.presenterProvider = presenterProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.rootCauseRepositoryProvider = rootCauseRepositoryProvider;
    this.treeProvider = treeProvider;
    this.rootCauseProvider = rootCauseProvider;
    this.filterDelegateProvider = filterDelegateProvider;
  }

  @Override
  public FieldFilterPresenter get() {
    // Each dependency is fetched from its provider in constructor order. Unscoped providers
    // therefore give this presenter its own instances.
    return new FieldFilterPresenter(
        filterItemsProvider.get(),
        issueProvider.get(),
        filterRepositoryProvider.get(),
        projectProvider.get(),
        localStoreProvider.get(),
        localCacheProvider.get(),
        dueDateModelProvider.get(),
        assigneeProvider.get(),
        selectionProvider.get(),
        presenterProvider.get(),
        databaseProvider.get(),
        settingsProvider.get(),
        rootCauseRepositoryProvider.get(),
        treeProvider.get(),
        rootCauseProvider.get(),
        filterDelegateProvider.get());
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static FieldFilterPresenter_Factory create(Provider<StatusAllLoader> filterItemsProvider,
      Provider<IssueFilterRepository> issueProvider, Provider<FilterViewModel> filterRepositoryProvider,
      Provider<IssueViewerState> projectProvider, Provider<ResourceProvider> localStoreProvider,
      Provider<AssigneeManager> localCacheProvider, Provider<DueDateFilterModel> dueDateModelProvider,
      Provider<AssigneeDataStore> assigneeProvider, Provider<AssigneeListModel> selectionProvider,
      Provider<IssueTypeFilterModel> presenterProvider, Provider<IssueTypeListCache> databaseProvider,
      Provider<AppSettingsStore> settingsProvider, Provider<IssueSyncManager> rootCauseRepositoryProvider,
      Provider<IssueListModel> treeProvider, Provider<LbsRepository> rootCauseProvider,
      Provider<LocationSelectionSubject> filterDelegateProvider) {
    return new FieldFilterPresenter_Factory(
        filterItemsProvider,
        issueProvider,
        filterRepositoryProvider,
        projectProvider,
        localStoreProvider,
        localCacheProvider,
        dueDateModelProvider,
        assigneeProvider,
        selectionProvider,
        presenterProvider,
        databaseProvider,
        settingsProvider,
        rootCauseRepositoryProvider,
        treeProvider,
        rootCauseProvider,
        filterDelegateProvider);
  }

  /**
   * Builds a presenter directly from ready values, with no providers involved.
   */
  public static FieldFilterPresenter newInstance(StatusAllLoader filterItemsProvider,
      IssueFilterRepository issueProvider, FilterViewModel filterRepositoryProvider,
      IssueViewerState projectProvider, ResourceProvider localStoreProvider,
      AssigneeManager localCacheProvider, DueDateFilterModel dueDateModelProvider,
      AssigneeDataStore assigneeProvider, AssigneeListModel selectionProvider,
      IssueTypeFilterModel presenterProvider, IssueTypeListCache databaseProvider,
      AppSettingsStore settingsProvider, IssueSyncManager rootCauseRepositoryProvider,
      IssueListModel treeProvider, LbsRepository rootCauseProvider,
      LocationSelectionSubject filterDelegateProvider) {
    return new FieldFilterPresenter(
        filterItemsProvider,
        issueProvider,
        filterRepositoryProvider,
        projectProvider,
        localStoreProvider,
        localCacheProvider,
        dueDateModelProvider,
        assigneeProvider,
        selectionProvider,
        presenterProvider,
        databaseProvider,
        settingsProvider,
        rootCauseRepositoryProvider,
        treeProvider,
        rootCauseProvider,
        filterDelegateProvider);
  }
}
