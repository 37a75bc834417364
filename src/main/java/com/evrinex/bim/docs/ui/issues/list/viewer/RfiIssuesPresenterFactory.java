/*
 * Builds RfiIssuesPresenter instances for dependency injection. The constructor and create store
 * twelve providers. get resolves each one and hands the results to provideRfiPresenter, which
 * calls the presenter constructor in the same argument order. provideRfiPresenter can also be
 * called directly with ready instances, with no providers involved.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;

import javax.inject.Provider;

/**
 * Provider that builds a new RfiIssuesPresenter from twelve injected providers on every get.
 */
public final class RfiIssuesPresenterFactory implements Provider<RfiIssuesPresenter> {
  /**
   * Resolved first in get and passed on as the presenter's sheetProvider argument.
   */
  private final Provider<IssueViewerState> issueViewerStateProvider;

  private final Provider<IssueSyncManager> issueSyncManagerProvider;

  /**
   * Supplies the RfiPresenter that the new presenter passes to its base class.
   */
  private final Provider<RfiPresenter> rfiPresenterProvider;

  private final Provider<FileEntityCache> fileEntityCacheProvider;

  private final Provider<AssigneeManager> assigneeManagerProvider;

  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<FilterViewModel> filterViewModelProvider;

  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;

  private final Provider<IssueFormState> issueFormStateProvider;

  private final Provider<SheetDownloadUseCase> sheetDownloadUseCaseProvider;

  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;

  /**
   * Only stores the providers; none of them is called until get, so building the factory resolves
   * no dependency.
   */
  public RfiIssuesPresenterFactory(Provider<IssueViewerState> issueViewerStateProvider,
      Provider<IssueSyncManager> issueSyncManagerProvider, Provider<RfiPresenter> rfiPresenterProvider,
      Provider<FileEntityCache> fileEntityCacheProvider, Provider<AssigneeManager> assigneeManagerProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<IssueFormState> issueFormStateProvider, Provider<SheetDownloadUseCase> sheetDownloadUseCaseProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider) {
    this.issueViewerStateProvider = issueViewerStateProvider;
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.rfiPresenterProvider = rfiPresenterProvider;
    this.fileEntityCacheProvider = fileEntityCacheProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.issueFormStateProvider = issueFormStateProvider;
    this.sheetDownloadUseCaseProvider = sheetDownloadUseCaseProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static RfiIssuesPresenterFactory create(Provider<IssueViewerState> issueViewerStateProvider,
      Provider<IssueSyncManager> issueSyncManagerProvider, Provider<RfiPresenter> rfiPresenterProvider,
      Provider<FileEntityCache> fileEntityCacheProvider, Provider<AssigneeManager> assigneeManagerProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<FilterViewModel> filterViewModelProvider, Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<IssueFormState> issueFormStateProvider, Provider<SheetDownloadUseCase> sheetDownloadUseCaseProvider,
      Provider<IssueTypeListCache> issueTypeListCacheProvider) {
    return new RfiIssuesPresenterFactory(issueViewerStateProvider, issueSyncManagerProvider, rfiPresenterProvider,
        fileEntityCacheProvider, assigneeManagerProvider, appSettingsStoreProvider, resourceProviderProvider, filterViewModelProvider,
        issueFilterRepositoryProvider, issueFormStateProvider, sheetDownloadUseCaseProvider, issueTypeListCacheProvider);
  }

  /**
   * Plain construction with no caching, so each call returns a new presenter.
   */
  public static RfiIssuesPresenter provideRfiPresenter(IssueViewerState issueViewerState,
      IssueSyncManager issueSyncManager, RfiPresenter rfiPresenter, FileEntityCache fileEntityCache,
      AssigneeManager assigneeManager, AppSettingsStore appSettingsStore,
      ResourceProvider resourceProvider, FilterViewModel filterViewModel,
      IssueFilterRepository issueFilterRepository, IssueFormState issueFormState,
      SheetDownloadUseCase sheetDownloadUseCase, IssueTypeListCache issueTypeListCache) {
    // Arguments keep the presenter constructor's order, with the viewer state first and the
    // RfiPresenter third.
    return new RfiIssuesPresenter(issueViewerState, issueSyncManager, rfiPresenter, fileEntityCache, assigneeManager,
        appSettingsStore, resourceProvider, filterViewModel, issueFilterRepository, issueFormState,
        sheetDownloadUseCase, issueTypeListCache);
  }

  @Override
  public RfiIssuesPresenter get() {
    return provideRfiPresenter(
        issueViewerStateProvider.get(),
        issueSyncManagerProvider.get(),
        rfiPresenterProvider.get(),
        fileEntityCacheProvider.get(),
        assigneeManagerProvider.get(),
        appSettingsStoreProvider.get(),
        resourceProviderProvider.get(),
        filterViewModelProvider.get(),
        issueFilterRepositoryProvider.get(),
        issueFormStateProvider.get(),
        sheetDownloadUseCaseProvider.get(),
        issueTypeListCacheProvider.get());
  }
}
