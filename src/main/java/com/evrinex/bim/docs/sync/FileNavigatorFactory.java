/*
 * Provider for FileNavigator. Each get call pulls one instance from each of its four providers and
 * builds a new navigator from them. The order is folder sync repository, network monitor, file
 * viewer manager, then issue viewer state.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import javax.inject.Provider;

public final class FileNavigatorFactory implements Provider {
  private final Provider<FolderSyncRepository> folderSyncRepositoryProvider;

  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;

  private final Provider<FileViewerManager> fileViewerManagerProvider;

  private final Provider<IssueViewerState> viewStateProvider;

  public FileNavigatorFactory(
      Provider<FolderSyncRepository> folderSyncRepositoryProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<IssueViewerState> viewStateProvider) {
    this.folderSyncRepositoryProvider = folderSyncRepositoryProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.viewStateProvider = viewStateProvider;
  }

  /**
   * Static creation entry matching the constructor; it keeps the providers without calling any of
   * them.
   */
  public static FileNavigatorFactory create(
      Provider<FolderSyncRepository> folderSyncRepositoryProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<IssueViewerState> viewStateProvider) {
    return new FileNavigatorFactory(folderSyncRepositoryProvider, appNetworkMonitorProvider, fileViewerManagerProvider, viewStateProvider);
  }

  /**
   * Builds a navigator directly from already resolved dependencies, passing them on in the same
   * order.
   */
  public static FileNavigator provide(FolderSyncRepository entity, AppNetworkMonitor helper,
      FileViewerManager filter, IssueViewerState viewState) {
    return new FileNavigator(entity, helper, filter, viewState);
  }

  @Override
  public FileNavigator get() {
    return provide(folderSyncRepositoryProvider.get(), appNetworkMonitorProvider.get(), fileViewerManagerProvider.get(), viewStateProvider.get());
  }
}
