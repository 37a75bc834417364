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

import j.a.a;

/**
 * Provider that builds a new RfiIssuesPresenter from twelve injected providers on every get. Field
 * names do not match their types; the constructor order is what matters.
 */
public final class RfiIssuesPresenterFactory implements a<RfiIssuesPresenter> {
  private final a<IssueViewerState> projectProvider;

  private final a<IssueSyncManager> fileProvider;

  private final a<RfiPresenter> userProvider;

  private final a<FileEntityCache> presenterProvider;

  private final a<AssigneeManager> listProvider;

  private final a<AppSettingsStore> contextProvider;

  private final a<ResourceProvider> entityProvider;

  private final a<FilterViewModel> filterProvider;

  private final a<IssueFilterRepository> settingsProvider;

  private final a<IssueFormState> syncProvider;

  private final a<SheetDownloadUseCase> sheetProvider;

  private final a<IssueTypeListCache> cacheProvider;

  public RfiIssuesPresenterFactory(a<IssueViewerState> projectProvider,
      a<IssueSyncManager> fileProvider, a<RfiPresenter> userProvider,
      a<FileEntityCache> presenterProvider, a<AssigneeManager> listProvider,
      a<AppSettingsStore> contextProvider, a<ResourceProvider> entityProvider,
      a<FilterViewModel> filterProvider, a<IssueFilterRepository> settingsProvider,
      a<IssueFormState> syncProvider, a<SheetDownloadUseCase> sheetProvider,
      a<IssueTypeListCache> cacheProvider) {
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
  public static RfiIssuesPresenterFactory create(a<IssueViewerState> projectProvider,
      a<IssueSyncManager> fileProvider, a<RfiPresenter> userProvider,
      a<FileEntityCache> presenterProvider, a<AssigneeManager> listProvider,
      a<AppSettingsStore> contextProvider, a<ResourceProvider> entityProvider,
      a<FilterViewModel> filterProvider, a<IssueFilterRepository> settingsProvider,
      a<IssueFormState> syncProvider, a<SheetDownloadUseCase> sheetProvider,
      a<IssueTypeListCache> cacheProvider) {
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
