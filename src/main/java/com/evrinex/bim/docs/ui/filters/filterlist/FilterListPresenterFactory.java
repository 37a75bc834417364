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

/**
 * Holds one provider per presenter dependency and creates a new FilterListPresenter on every
 * get().
 */
public final class FilterListPresenterFactory implements Provider<FilterListPresenter> {
  /**
   * The field names do not match what they provide, for example filterProvider supplies
   * IssueViewerState. The order of arguments in newInstance is what counts.
   */
  private final Provider<DraftOpenAllLoader> viewProvider;

  private final Provider<IssueFilterRepository> dataManagerProvider;

  private final Provider<FilterViewModel> repositoryProvider;

  private final Provider<IssueViewerState> filterProvider;

  private final Provider<ResourceProvider> localDataProvider;

  private final Provider<AssigneeManager> cacheProvider;

  private final Provider<DueDateFilterModel> dueDateProvider;

  private final Provider<AssigneeDataStore> assigneeProvider;

  private final Provider<AssigneeListModel> commonProvider;

  private final Provider<IssueTypeFilterModel> fieldProvider;

  private final Provider<IssueTypeListCache> storeProvider;

  private final Provider<AppSettingsStore> settingsProvider;

  /**
   * Parameter order has to match the FilterListPresenter constructor exactly, because several
   * neighbouring parameters are model types that are easy to swap.
   */
  public FilterListPresenterFactory(Provider<DraftOpenAllLoader> viewProvider,
      Provider<IssueFilterRepository> dataManagerProvider,
      Provider<FilterViewModel> repositoryProvider, Provider<IssueViewerState> filterProvider,
      Provider<ResourceProvider> localDataProvider, Provider<AssigneeManager> cacheProvider,
      Provider<DueDateFilterModel> dueDateProvider, Provider<AssigneeDataStore> assigneeProvider,
      Provider<AssigneeListModel> commonProvider, Provider<IssueTypeFilterModel> fieldProvider,
      Provider<IssueTypeListCache> storeProvider, Provider<AppSettingsStore> settingsProvider) {
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.filterProvider = filterProvider;
    this.localDataProvider = localDataProvider;
    this.cacheProvider = cacheProvider;
    this.dueDateProvider = dueDateProvider;
    this.assigneeProvider = assigneeProvider;
    this.commonProvider = commonProvider;
    this.fieldProvider = fieldProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FilterListPresenter get() {
  // Every provider is called again on each get(), so scoping depends on how each provider is set
  // up.
  return newInstance(viewProvider.get(), dataManagerProvider.get(), repositoryProvider.get(), filterProvider.get(), localDataProvider.get(), cacheProvider.get(), dueDateProvider.get(), assigneeProvider.get(), commonProvider.get(), fieldProvider.get(), storeProvider.get(), settingsProvider.get());
  }

  public static FilterListPresenterFactory create(Provider<DraftOpenAllLoader> viewProvider,
      Provider<IssueFilterRepository> dataManagerProvider,
      Provider<FilterViewModel> repositoryProvider, Provider<IssueViewerState> filterProvider,
      Provider<ResourceProvider> localDataProvider, Provider<AssigneeManager> cacheProvider,
      Provider<DueDateFilterModel> dueDateProvider, Provider<AssigneeDataStore> assigneeProvider,
      Provider<AssigneeListModel> commonProvider, Provider<IssueTypeFilterModel> fieldProvider,
      Provider<IssueTypeListCache> storeProvider, Provider<AppSettingsStore> settingsProvider) {
    // Static entry point; it behaves the same as calling the constructor.
    return new FilterListPresenterFactory(viewProvider, dataManagerProvider, repositoryProvider,
        filterProvider, localDataProvider, cacheProvider, dueDateProvider, assigneeProvider,
        commonProvider, fieldProvider, storeProvider, settingsProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies, without going through any providers.
   */
  public static FilterListPresenter newInstance(DraftOpenAllLoader filterDataSource,
      IssueFilterRepository dataManager, FilterViewModel filterStateManager,
      IssueViewerState stateManager, ResourceProvider localDataStore, AssigneeManager assigneeManager,
      DueDateFilterModel dueDateStore, AssigneeDataStore assigneeStore, AssigneeListModel commonStore,
      IssueTypeFilterModel filterTypeStore, IssueTypeListCache issueTypeListCache, AppSettingsStore appSettingsStore) {
    return new FilterListPresenter(filterDataSource, dataManager, filterStateManager, stateManager, localDataStore, assigneeManager, dueDateStore, assigneeStore, commonStore, filterTypeStore, issueTypeListCache, appSettingsStore);
  }
}
