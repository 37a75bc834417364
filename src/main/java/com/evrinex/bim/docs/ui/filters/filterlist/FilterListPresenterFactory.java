/*
 * Builds FilterListPresenter objects from twelve injected providers. The constructor, or the
 * static create() with the same parameters, stores one provider per presenter dependency. Each
 * get() then pulls a value from every provider and hands them to newInstance, which calls the
 * presenter constructor in the same order. Nothing is cached here, so every get() call builds a
 * new presenter.
 */
package com.evrinex.bim.docs.ui.filters.filterlist;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;

import javax.inject.Provider;

public final class FilterListPresenterFactory implements Provider<FilterListPresenter> {
  /**
   * Supplies the DraftOpenAllLoader that becomes the presenter's filterDataSource, the first
   * constructor argument.
   */
  private final Provider<DraftOpenAllLoader> draftOpenAllLoaderProvider;

  /**
   * Supplies the repository passed as the presenter's dataManager argument.
   */
  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;

  /**
   * Supplies the FilterViewModel passed as filterStateManager.
   */
  private final Provider<FilterViewModel> filterViewModelProvider;

  /**
   * Supplies the IssueViewerState passed as stateManager.
   */
  private final Provider<IssueViewerState> issueViewerStateProvider;

  /**
   * Supplies the ResourceProvider passed as localDataStore.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AssigneeManager> assigneeManagerProvider;

  /**
   * Supplies the DueDateFilterModel passed as dueDateStore.
   */
  private final Provider<DueDateFilterModel> dueDateProvider;

  /**
   * Supplies the AssigneeDataStore passed as assigneeStore.
   */
  private final Provider<AssigneeDataStore> assigneeProvider;

  /**
   * Supplies the AssigneeListModel passed as commonStore.
   */
  private final Provider<AssigneeListModel> assigneeListModelProvider;

  /**
   * Supplies the IssueTypeFilterModel passed as filterTypeStore.
   */
  private final Provider<IssueTypeFilterModel> issueTypeFilterModelProvider;

  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;

  /**
   * Supplies the AppSettingsStore passed as appSettingsStore, the last constructor argument.
   */
  private final Provider<AppSettingsStore> settingsProvider;

  /**
   * Only stores the providers; none is queried until get() runs, so dependencies are resolved per
   * presenter rather than when the factory is built.
   */
  public FilterListPresenterFactory(Provider<DraftOpenAllLoader> draftOpenAllLoaderProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<FilterViewModel> filterViewModelProvider, Provider<IssueViewerState> issueViewerStateProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<AssigneeManager> assigneeManagerProvider,
      Provider<DueDateFilterModel> dueDateProvider, Provider<AssigneeDataStore> assigneeProvider,
      Provider<AssigneeListModel> assigneeListModelProvider, Provider<IssueTypeFilterModel> issueTypeFilterModelProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<AppSettingsStore> settingsProvider) {
    this.draftOpenAllLoaderProvider = draftOpenAllLoaderProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueViewerStateProvider = issueViewerStateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.dueDateProvider = dueDateProvider;
    this.assigneeProvider = assigneeProvider;
    this.assigneeListModelProvider = assigneeListModelProvider;
    this.issueTypeFilterModelProvider = issueTypeFilterModelProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FilterListPresenter get() {
  // Calls get() on all twelve providers, left to right as Java evaluates arguments, every time a
  // presenter is requested; whether those values are shared or new depends on each provider.
  return newInstance(draftOpenAllLoaderProvider.get(), issueFilterRepositoryProvider.get(), filterViewModelProvider.get(), issueViewerStateProvider.get(), resourceProviderProvider.get(), assigneeManagerProvider.get(), dueDateProvider.get(), assigneeProvider.get(), assigneeListModelProvider.get(), issueTypeFilterModelProvider.get(), issueTypeListCacheProvider.get(), settingsProvider.get());
  }

  public static FilterListPresenterFactory create(Provider<DraftOpenAllLoader> draftOpenAllLoaderProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<FilterViewModel> filterViewModelProvider, Provider<IssueViewerState> issueViewerStateProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<AssigneeManager> assigneeManagerProvider,
      Provider<DueDateFilterModel> dueDateProvider, Provider<AssigneeDataStore> assigneeProvider,
      Provider<AssigneeListModel> assigneeListModelProvider, Provider<IssueTypeFilterModel> issueTypeFilterModelProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<AppSettingsStore> settingsProvider) {
    // Equivalent to calling the constructor directly.
    return new FilterListPresenterFactory(draftOpenAllLoaderProvider, issueFilterRepositoryProvider, filterViewModelProvider,
        issueViewerStateProvider, resourceProviderProvider, assigneeManagerProvider, dueDateProvider, assigneeProvider,
        assigneeListModelProvider, issueTypeFilterModelProvider, issueTypeListCacheProvider, settingsProvider);
  }

  /**
   * Builds a presenter from dependencies already in hand, skipping the providers; get() delegates
   * here.
   */
  public static FilterListPresenter newInstance(DraftOpenAllLoader filterDataSource,
      IssueFilterRepository issueFilterRepository, FilterViewModel filterStateManager,
      IssueViewerState stateManager, ResourceProvider localDataStore, AssigneeManager assigneeManager,
      DueDateFilterModel dueDateStore, AssigneeDataStore assigneeStore, AssigneeListModel commonStore,
      IssueTypeFilterModel filterTypeStore, IssueTypeListCache issueTypeListCache, AppSettingsStore appSettingsStore) {
    // The issueFilterRepository parameter fills the presenter's dataManager slot.
    return new FilterListPresenter(filterDataSource, issueFilterRepository, filterStateManager, stateManager, localDataStore, assigneeManager, dueDateStore, assigneeStore, commonStore, filterTypeStore, issueTypeListCache, appSettingsStore);
  }
}
