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
 * Provider that builds a new RfiIssuesPresenter from twelve injected providers on every get. Field
 * names do not match their types; the constructor order is what matters.
 */
public final class RfiIssuesPresenterFactory implements Provider<RfiIssuesPresenter> {
  private final Provider<IssueViewerState> projectProvider;

  private final Provider<IssueSyncManager> fileProvider;

  private final Provider<RfiPresenter> userProvider;

  private final Provider<FileEntityCache> presenterProvider;

  private final Provider<AssigneeManager> listProvider;

  private final Provider<AppSettingsStore> contextProvider;

  private final Provider<ResourceProvider> entityProvider;

  private final Provider<FilterViewModel> filterProvider;

  private final Provider<IssueFilterRepository> settingsProvider;

  private final Provider<IssueFormState> syncProvider;

  private final Provider<SheetDownloadUseCase> sheetProvider;

  private final Provider<IssueTypeListCache> cacheProvider;

  public RfiIssuesPresenterFactory(Provider<IssueViewerState> projectProvider,
      Provider<IssueSyncManager> fileProvider, Provider<RfiPresenter> userProvider,
      Provider<FileEntityCache> presenterProvider, Provider<AssigneeManager> listProvider,
      Provider<AppSettingsStore> contextProvider, Provider<ResourceProvider> entityProvider,
      Provider<FilterViewModel> filterProvider, Provider<IssueFilterRepository> settingsProvider,
      Provider<IssueFormState> syncProvider, Provider<SheetDownloadUseCase> sheetProvider,
      Provider<IssueTypeListCache> cacheProvider) {
    this.projectProvider = projectProvider;
    this.fileProvider = fileProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.listProvider = listProvider;
    this.contextProvider = contextProvider;
    this.entityProvider = entityProvider;
    this.filterProvider = filterProvider;
    this.settingsProvider = settingsProvider;
    this.syncProvider = syncProvider;
    this.sheetProvider = sheetProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the arguments must keep the constructor's
   * order.
   */
  public static RfiIssuesPresenterFactory create(Provider<IssueViewerState> projectProvider,
      Provider<IssueSyncManager> fileProvider, Provider<RfiPresenter> userProvider,
      Provider<FileEntityCache> presenterProvider, Provider<AssigneeManager> listProvider,
      Provider<AppSettingsStore> contextProvider, Provider<ResourceProvider> entityProvider,
      Provider<FilterViewModel> filterProvider, Provider<IssueFilterRepository> settingsProvider,
      Provider<IssueFormState> syncProvider, Provider<SheetDownloadUseCase> sheetProvider,
      Provider<IssueTypeListCache> cacheProvider) {
    return new RfiIssuesPresenterFactory(projectProvider, fileProvider, userProvider,
        presenterProvider, listProvider, contextProvider, entityProvider, filterProvider,
        settingsProvider, syncProvider, sheetProvider, cacheProvider);
  }

  /**
   * Builds a presenter from resolved dependencies. The argument order must match the
   * RfiIssuesPresenter constructor, with the viewer state first and the repository second.
   */
  public static RfiIssuesPresenter provideRfiPresenter(IssueViewerState sheetProvider,
      IssueSyncManager issueRepository, RfiPresenter rfiPresenter, FileEntityCache fileEntityCache,
      AssigneeManager assigneeManager, AppSettingsStore appSettingsStore,
      ResourceProvider resourceProvider, FilterViewModel filterViewModel,
      IssueFilterRepository issueFilterRepository, IssueFormState issueFormState,
      SheetDownloadUseCase sheetDownloadUseCase, IssueTypeListCache issueTypeListCache) {
    return new RfiIssuesPresenter(sheetProvider, issueRepository, rfiPresenter, fileEntityCache, assigneeManager,
        appSettingsStore, resourceProvider, filterViewModel, issueFilterRepository, issueFormState,
        sheetDownloadUseCase, issueTypeListCache);
  }

  @Override
  public RfiIssuesPresenter get() {
    // Each provider is resolved on every call, so scoping depends on the providers themselves and
    // no instance is cached here.
    return provideRfiPresenter(
        projectProvider.get(),
        fileProvider.get(),
        userProvider.get(),
        presenterProvider.get(),
        listProvider.get(),
        contextProvider.get(),
        entityProvider.get(),
        filterProvider.get(),
        settingsProvider.get(),
        syncProvider.get(),
        sheetProvider.get(),
        cacheProvider.get());
  }
}
