/*
 * Builds MarkupFilter instances from twelve providers, one for each constructor argument. The
 * static create method wraps the providers in a factory. Each get call then asks every provider
 * for a value and hands the twelve results to newMarkupFilter, which calls the MarkupFilter
 * constructor. Each provider decides whether it gives a fresh or a shared dependency, so repeated
 * get calls build a new MarkupFilter each time but may reuse its collaborators.
 */
package com.evrinex.bim.docs.ui.filters.markup;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider so it can be used wherever a Provider<MarkupFilter> is
 * expected.
 */
public final class MarkupFilterFactory implements Provider<MarkupFilter> {
  /**
   * Each field holds a provider rather than a value, so dependencies are fetched at every get call
   * and not when the factory is built.
   */
  private final Provider<MarkupStatusList> markupStatusListProvider;

  private final Provider<IssueFilterRepository> repositoryProvider;

  private final Provider<FilterViewModel> filterViewModelProvider;

  private final Provider<IssueViewerState> issueViewerStateProvider;

  /**
   * Holds a Provider of ResourceProvider despite the field's name; get calls get() on it to obtain
   * the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AssigneeManager> assigneeManagerProvider;

  private final Provider<DueDateFilterModel> dateFilterModelProvider;
  
  private final Provider<AssigneeDataStore> assigneeDataStoreProvider;
  
  private final Provider<AssigneeListModel> assigneeListModelProvider;
  
  private final Provider<IssueTypeFilterModel> issueTypeFilterModelProvider;
  
  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;

  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  /**
   * Only stores the providers and calls no provider's get, so building the factory creates no
   * dependency.
   */
  public MarkupFilterFactory(
      Provider<MarkupStatusList> markupStatusListProvider,
      Provider<IssueFilterRepository> repositoryProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueViewerState> issueViewerStateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AssigneeManager> assigneeManagerProvider,
      Provider<DueDateFilterModel> dateFilterModelProvider,
      Provider<AssigneeDataStore> assigneeDataStoreProvider,
      Provider<AssigneeListModel> assigneeListModelProvider,
      Provider<IssueTypeFilterModel> issueTypeFilterModelProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider) {
    this.markupStatusListProvider = markupStatusListProvider;
    this.repositoryProvider = repositoryProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueViewerStateProvider = issueViewerStateProvider;
    this.resourceProvider = resourceProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.dateFilterModelProvider = dateFilterModelProvider;
    this.assigneeDataStoreProvider = assigneeDataStoreProvider;
    this.assigneeListModelProvider = assigneeListModelProvider;
    this.issueTypeFilterModelProvider = issueTypeFilterModelProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
  }

  /**
   * Each call returns a new MarkupFilter because newMarkupFilter always uses new. The twelve
   * provider get calls run left to right in argument order, which affects the result only if a
   * provider has side effects.
   */
  @Override
  public MarkupFilter get() {
    return newMarkupFilter(
        markupStatusListProvider.get(),
        repositoryProvider.get(),
        filterViewModelProvider.get(),
        issueViewerStateProvider.get(),
        resourceProvider.get(),
        assigneeManagerProvider.get(),
        dateFilterModelProvider.get(),
        assigneeDataStoreProvider.get(),
        assigneeListModelProvider.get(),
        issueTypeFilterModelProvider.get(),
        issueTypeListCacheProvider.get(),
        appSettingsStoreProvider.get());
  }

  /**
   * Gives the same result as the constructor called with the same arguments in the same order.
   */
  public static MarkupFilterFactory create(
      Provider<MarkupStatusList> markupStatusListProvider,
      Provider<IssueFilterRepository> repositoryProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueViewerState> issueViewerStateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AssigneeManager> assigneeManagerProvider,
      Provider<DueDateFilterModel> dateFilterModelProvider,
      Provider<AssigneeDataStore> assigneeDataStoreProvider,
      Provider<AssigneeListModel> assigneeListModelProvider,
      Provider<IssueTypeFilterModel> issueTypeFilterModelProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider
  ) {
    return new MarkupFilterFactory(
        markupStatusListProvider,
        repositoryProvider,
        filterViewModelProvider,
        issueViewerStateProvider,
        resourceProvider,
        assigneeManagerProvider,
        dateFilterModelProvider,
        assigneeDataStoreProvider,
        assigneeListModelProvider,
        issueTypeFilterModelProvider,
        issueTypeListCacheProvider,
        appSettingsStoreProvider
    );
  }

  /**
   * Lets a caller that already holds the twelve values build a MarkupFilter without providers.
   * Because get also goes through this method, both paths build the object the same way.
   */
  public static MarkupFilter newMarkupFilter(
      MarkupStatusList markupStatusList,
      IssueFilterRepository repository,
      FilterViewModel filterViewModel,
      IssueViewerState issueViewerState,
      ResourceProvider resourceProvider,
      AssigneeManager assigneeManager,
      DueDateFilterModel dueDateFilterModel,
      AssigneeDataStore assigneeDataStore,
      AssigneeListModel assigneeListModel,
      IssueTypeFilterModel issueTypeFilterModel,
      IssueTypeListCache issueTypeListCache,
      AppSettingsStore appSettingsStore
  ) {
    // The argument order must match the MarkupFilter constructor, which forwards the arguments
    // unchanged to BaseFilterPresenter.
    return new MarkupFilter(
        markupStatusList, repository, filterViewModel, issueViewerState, resourceProvider,
        assigneeManager, dueDateFilterModel, assigneeDataStore, assigneeListModel,
        issueTypeFilterModel, issueTypeListCache, appSettingsStore);
  }
}
