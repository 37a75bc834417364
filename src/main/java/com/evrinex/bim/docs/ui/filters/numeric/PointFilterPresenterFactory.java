/*
 * Builds PointFilterPresenter instances from injected providers, one for each constructor
 * argument. get() asks every provider for a value at call time and passes them to provideInstance,
 * which constructs a new presenter on each call. The static of() and provideInstance() let callers
 * build either the factory or a single presenter without creating one first. All wiring is
 * positional, so the argument order across the constructor, get(), provideInstance() and the
 * presenter constructor must stay aligned.
 */
package com.evrinex.bim.docs.ui.filters.numeric;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;

import javax.inject.Provider;

/**
 * Implementing javax.inject.Provider lets this factory be used wherever a
 * Provider<PointFilterPresenter> is expected.
 */
public final class PointFilterPresenterFactory implements Provider<PointFilterPresenter> {
  /**
   * The providers are stored instead of their values, so dependencies are resolved at each get()
   * and not when the factory is built.
   */
  private final Provider<IssueTypeDataSource> dataSourceProvider;
  private final Provider<IssueFilterRepository> repositoryProvider;
  private final Provider<FilterViewModel> filterStateManagerProvider;
  private final Provider<IssueViewerState> issueViewerStateProvider;
  private final Provider<ResourceProvider> localizedResourcesProvider;
  private final Provider<AssigneeManager> assigneeManagerProvider;
  private final Provider<DueDateFilterModel> dueDateOptionsProvider;
  private final Provider<PrefixFilterSource> prefixOptionsProvider;
  private final Provider<PointRoleFilterSource> roleOptionsProvider;
  private final Provider<PointTypeFilterSource> typeOptionsProvider;
  private final Provider<AssigneeDataStore> assigneeDataStoreProvider;
  private final Provider<AssigneeListModel> assigneeListModelProvider;
  private final Provider<IssueTypeFilterModel> issueTypeFilterModelProvider;
  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;
  private final Provider<AppSettingsStore> appSettingsStoreProvider;
  private final Provider<IssueListModel> issueListModelProvider;
  private final Provider<LbsRepository> lbsRepositoryProvider;
  private final Provider<LocationSelectionSubject> locationSelectionSubjectProvider;

  /**
   * Stores each provider unchanged, with no null checks; a null provider fails only when get()
   * calls it.
   */
  public PointFilterPresenterFactory(Provider<IssueTypeDataSource> dataSourceProvider, Provider<IssueFilterRepository> repositoryProvider, Provider<FilterViewModel> filterStateManagerProvider, Provider<IssueViewerState> issueViewerStateProvider, Provider<ResourceProvider> localizedResourcesProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<DueDateFilterModel> dueDateOptionsProvider, Provider<PrefixFilterSource> prefixOptionsProvider, Provider<PointRoleFilterSource> roleOptionsProvider, Provider<PointTypeFilterSource> typeOptionsProvider, Provider<AssigneeDataStore> assigneeDataStoreProvider, Provider<AssigneeListModel> assigneeListModelProvider, Provider<IssueTypeFilterModel> issueTypeFilterModelProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<IssueListModel> issueListModelProvider, Provider<LbsRepository> lbsRepositoryProvider, Provider<LocationSelectionSubject> locationSelectionSubjectProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.filterStateManagerProvider = filterStateManagerProvider;
    this.issueViewerStateProvider = issueViewerStateProvider;
    this.localizedResourcesProvider = localizedResourcesProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.dueDateOptionsProvider = dueDateOptionsProvider;
    this.prefixOptionsProvider = prefixOptionsProvider;
    this.roleOptionsProvider = roleOptionsProvider;
    this.typeOptionsProvider = typeOptionsProvider;
    this.assigneeDataStoreProvider = assigneeDataStoreProvider;
    this.assigneeListModelProvider = assigneeListModelProvider;
    this.issueTypeFilterModelProvider = issueTypeFilterModelProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.issueListModelProvider = issueListModelProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.locationSelectionSubjectProvider = locationSelectionSubjectProvider;
  }

  @Override
  public PointFilterPresenter get() {
    // Calls get() on every provider in provideInstance's parameter order. Whether the dependencies
    // are shared or new depends on each provider, but the presenter itself is always new.
    return provideInstance(dataSourceProvider.get(), repositoryProvider.get(), filterStateManagerProvider.get(), issueViewerStateProvider.get(), localizedResourcesProvider.get(), assigneeManagerProvider.get(), dueDateOptionsProvider.get(), prefixOptionsProvider.get(), roleOptionsProvider.get(), typeOptionsProvider.get(), assigneeDataStoreProvider.get(), assigneeListModelProvider.get(), issueTypeFilterModelProvider.get(), issueTypeListCacheProvider.get(), appSettingsStoreProvider.get(), issueListModelProvider.get(), lbsRepositoryProvider.get(), locationSelectionSubjectProvider.get());  }

  /**
   * The prefix, role and type sources come right after dueDateOptions, matching the presenter
   * constructor, which keeps those three and forwards the rest to its base class.
   */
  public static PointFilterPresenter provideInstance(IssueTypeDataSource dataSource, IssueFilterRepository repository, FilterViewModel filterStateManager, IssueViewerState issueViewerState, ResourceProvider localizedResources, AssigneeManager assigneeManager, DueDateFilterModel dueDateOptions, PrefixFilterSource prefixOptions, PointRoleFilterSource roleOptions, PointTypeFilterSource typeOptions, AssigneeDataStore assigneeDataStore, AssigneeListModel assigneeListModel, IssueTypeFilterModel issueTypeFilterModel, IssueTypeListCache issueTypeListCache, AppSettingsStore appSettingsStore, IssueListModel issueListModel, LbsRepository lbsRepository, LocationSelectionSubject locationSelectionSubject) {
    // No caching, so two calls give two presenters with separate subscriptions and filter fields.
    return new PointFilterPresenter(dataSource, repository, filterStateManager, issueViewerState, localizedResources, assigneeManager, dueDateOptions, prefixOptions, roleOptions, typeOptions, assigneeDataStore, assigneeListModel, issueTypeFilterModel, issueTypeListCache, appSettingsStore, issueListModel, lbsRepository, locationSelectionSubject);  }

  /**
   * Same as calling the constructor, with the parameters in the same order.
   */
  public static PointFilterPresenterFactory of(Provider<IssueTypeDataSource> dataSourceProvider, Provider<IssueFilterRepository> repositoryProvider, Provider<FilterViewModel> filterStateManagerProvider, Provider<IssueViewerState> issueViewerStateProvider, Provider<ResourceProvider> localizedResourcesProvider, Provider<AssigneeManager> assigneeManagerProvider, Provider<DueDateFilterModel> dueDateOptionsProvider, Provider<PrefixFilterSource> prefixOptionsProvider, Provider<PointRoleFilterSource> roleOptionsProvider, Provider<PointTypeFilterSource> typeOptionsProvider, Provider<AssigneeDataStore> assigneeDataStoreProvider, Provider<AssigneeListModel> assigneeListModelProvider, Provider<IssueTypeFilterModel> issueTypeFilterModelProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<IssueListModel> issueListModelProvider, Provider<LbsRepository> lbsRepositoryProvider, Provider<LocationSelectionSubject> locationSelectionSubjectProvider) {
    return new PointFilterPresenterFactory(dataSourceProvider, repositoryProvider, filterStateManagerProvider, issueViewerStateProvider, localizedResourcesProvider, assigneeManagerProvider, dueDateOptionsProvider, prefixOptionsProvider, roleOptionsProvider, typeOptionsProvider, assigneeDataStoreProvider, assigneeListModelProvider, issueTypeFilterModelProvider, issueTypeListCacheProvider, appSettingsStoreProvider, issueListModelProvider, lbsRepositoryProvider, locationSelectionSubjectProvider);
  }
}
