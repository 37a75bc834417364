/*
 * Builds FieldFilterPresenter objects from sixteen javax.inject providers, one for each
 * constructor parameter. The constructor and create only store the providers. get queries every
 * provider on each call and passes the values in parameter order, so each call yields a new
 * presenter with whatever the providers return at that moment. newInstance skips the providers and
 * builds a presenter from values the caller already has.
 */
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

public final class FieldFilterPresenter_Factory implements Provider<FieldFilterPresenter> {
  private final Provider<StatusAllLoader> statusAllLoaderProvider;

  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;

  private final Provider<FilterViewModel> filterViewModelProvider;

  private final Provider<IssueViewerState> issueViewerStateProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AssigneeManager> assigneeManagerProvider;

  /**
   * get calls this provider once for each presenter, so whether presenters share a
   * DueDateFilterModel depends on what this provider returns.
   */
  private final Provider<DueDateFilterModel> dueDateModelProvider;

  private final Provider<AssigneeDataStore> assigneeProvider;

  private final Provider<AssigneeListModel> assigneeListModelProvider;

  private final Provider<IssueTypeFilterModel> issueTypeFilterModelProvider;

  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;

  private final Provider<AppSettingsStore> settingsProvider;

  /**
   * Its value becomes the presenter's own rootCauseRepository and is not passed on to the
   * superclass.
   */
  private final Provider<IssueSyncManager> issueSyncManagerProvider;

  private final Provider<IssueListModel> issueListModelProvider;

  /**
   * The presenter passes this value to its superclass as the fourteenth argument, one place
   * earlier than here, because the IssueSyncManager before it is held back.
   */
  private final Provider<LbsRepository> lbsRepositoryProvider;

  private final Provider<LocationSelectionSubject> locationSelectionSubjectProvider;

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public FieldFilterPresenter_Factory(Provider<StatusAllLoader> statusAllLoaderProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueViewerState> issueViewerStateProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<AssigneeManager> assigneeManagerProvider, Provider<DueDateFilterModel> dueDateModelProvider,
      Provider<AssigneeDataStore> assigneeProvider, Provider<AssigneeListModel> assigneeListModelProvider,
      Provider<IssueTypeFilterModel> issueTypeFilterModelProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider,
      Provider<AppSettingsStore> settingsProvider, Provider<IssueSyncManager> issueSyncManagerProvider,
      Provider<IssueListModel> issueListModelProvider, Provider<LbsRepository> lbsRepositoryProvider,
      Provider<LocationSelectionSubject> locationSelectionSubjectProvider) {
    this.statusAllLoaderProvider = statusAllLoaderProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueViewerStateProvider = issueViewerStateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.dueDateModelProvider = dueDateModelProvider;
    this.assigneeProvider = assigneeProvider;
    this.assigneeListModelProvider = assigneeListModelProvider;
    this.issueTypeFilterModelProvider = issueTypeFilterModelProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.settingsProvider = settingsProvider;
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.issueListModelProvider = issueListModelProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.locationSelectionSubjectProvider = locationSelectionSubjectProvider;
  }

  @Override
  public FieldFilterPresenter get() {
    // Nothing is cached: each call queries all sixteen providers again, in parameter order, and
    // returns a new presenter.
    return new FieldFilterPresenter(
        statusAllLoaderProvider.get(),
        issueFilterRepositoryProvider.get(),
        filterViewModelProvider.get(),
        issueViewerStateProvider.get(),
        resourceProviderProvider.get(),
        assigneeManagerProvider.get(),
        dueDateModelProvider.get(),
        assigneeProvider.get(),
        assigneeListModelProvider.get(),
        issueTypeFilterModelProvider.get(),
        issueTypeListCacheProvider.get(),
        settingsProvider.get(),
        issueSyncManagerProvider.get(),
        issueListModelProvider.get(),
        lbsRepositoryProvider.get(),
        locationSelectionSubjectProvider.get());
  }

  /**
   * Static form of the constructor, for callers that hold only providers.
   */
  public static FieldFilterPresenter_Factory create(Provider<StatusAllLoader> statusAllLoaderProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider, Provider<FilterViewModel> filterViewModelProvider,
      Provider<IssueViewerState> issueViewerStateProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<AssigneeManager> assigneeManagerProvider, Provider<DueDateFilterModel> dueDateModelProvider,
      Provider<AssigneeDataStore> assigneeProvider, Provider<AssigneeListModel> assigneeListModelProvider,
      Provider<IssueTypeFilterModel> issueTypeFilterModelProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider,
      Provider<AppSettingsStore> settingsProvider, Provider<IssueSyncManager> issueSyncManagerProvider,
      Provider<IssueListModel> issueListModelProvider, Provider<LbsRepository> lbsRepositoryProvider,
      Provider<LocationSelectionSubject> locationSelectionSubjectProvider) {
    return new FieldFilterPresenter_Factory(
        statusAllLoaderProvider,
        issueFilterRepositoryProvider,
        filterViewModelProvider,
        issueViewerStateProvider,
        resourceProviderProvider,
        assigneeManagerProvider,
        dueDateModelProvider,
        assigneeProvider,
        assigneeListModelProvider,
        issueTypeFilterModelProvider,
        issueTypeListCacheProvider,
        settingsProvider,
        issueSyncManagerProvider,
        issueListModelProvider,
        lbsRepositoryProvider,
        locationSelectionSubjectProvider);
  }

  /**
   * Builds one presenter directly from resolved values, with no provider lookup, in the same
   * argument order that get uses.
   */
  public static FieldFilterPresenter newInstance(StatusAllLoader statusAllLoader,
      IssueFilterRepository issueFilterRepository, FilterViewModel filterViewModel,
      IssueViewerState issueViewerState, ResourceProvider resourceProvider,
      AssigneeManager assigneeManager, DueDateFilterModel dueDateModel,
      AssigneeDataStore assignee, AssigneeListModel assigneeListModel,
      IssueTypeFilterModel issueTypeFilterModel, IssueTypeListCache issueTypeListCache,
      AppSettingsStore settings, IssueSyncManager issueSyncManager,
      IssueListModel issueListModel, LbsRepository lbsRepository,
      LocationSelectionSubject locationSelectionSubject) {
    return new FieldFilterPresenter(
        statusAllLoader,
        issueFilterRepository,
        filterViewModel,
        issueViewerState,
        resourceProvider,
        assigneeManager,
        dueDateModel,
        assignee,
        assigneeListModel,
        issueTypeFilterModel,
        issueTypeListCache,
        settings,
        issueSyncManager,
        issueListModel,
        lbsRepository,
        locationSelectionSubject);
  }
}
