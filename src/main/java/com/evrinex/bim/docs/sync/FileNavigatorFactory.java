package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import javax.inject.Provider;

/**
 * Builds a FileNavigator from four providers; every get call reads each provider and yields a new
 * navigator.
 */
public final class FileNavigatorFactory implements Provider {
  private final Provider<FolderSyncRepository> entityProvider;

  private final Provider<AppNetworkMonitor> helperProvider;

  private final Provider<FileViewerManager> filterProvider;

  private final Provider<IssueViewerState> viewStateProvider;

  public FileNavigatorFactory(
      Provider<FolderSyncRepository> entityProvider,
      Provider<AppNetworkMonitor> helperProvider,
      Provider<FileViewerManager> filterProvider,
      Provider<IssueViewerState> viewStateProvider) {
    this.entityProvider = entityProvider;
    this.helperProvider = helperProvider;
    this.filterProvider = filterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static FileNavigatorFactory create(
      Provider<FolderSyncRepository> entityProvider,
      Provider<AppNetworkMonitor> helperProvider,
      Provider<FileViewerManager> filterProvider,
      Provider<IssueViewerState> viewStateProvider) {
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
