package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import j.a.a;

/**
 * Builds a FileNavigator from four providers; every get call reads each provider and yields a new
 * navigator.
 */
public final class FileNavigatorFactory implements a {
  private final a<FolderSyncRepository> entityProvider;

  private final a<AppNetworkMonitor> helperProvider;

  private final a<FileViewerManager> filterProvider;

  private final a<IssueViewerState> viewStateProvider;

  public FileNavigatorFactory(
      a<FolderSyncRepository> entityProvider,
      a<AppNetworkMonitor> helperProvider,
      a<FileViewerManager> filterProvider,
      a<IssueViewerState> viewStateProvider) {
    this.entityProvider = entityProvider;
    this.helperProvider = helperProvider;
    this.filterProvider = filterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static FileNavigatorFactory create(
      a<FolderSyncRepository> entityProvider,
      a<AppNetworkMonitor> helperProvider,
      a<FileViewerManager> filterProvider,
      a<IssueViewerState> viewStateProvider) {
    return new FileNavigatorFactory(entityProvider, helperProvider, filterProvider, viewStateProvider);
  }

  /**
   * The navigator constructor ignores these arguments, so each result still has its own
   * independent subject.
   */
  public static FileNavigator provide(FolderSyncRepository entity, AppNetworkMonitor helper,
      FileViewerManager filter, IssueViewerState viewState) {
    return new FileNavigator(entity, helper, filter, viewState);
  }

  @Override
  public FileNavigator get() {
    return provide(entityProvider.get(), helperProvider.get(), filterProvider.get(), viewStateProvider.get());
  }
}
