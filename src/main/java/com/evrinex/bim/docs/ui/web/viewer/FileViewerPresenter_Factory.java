/*
 * A Provider that builds a new FileViewerPresenter on each get, taking a FileViewerManager and an
 * AppNetworkMonitor from its two providers at that moment. create wraps the providers, and
 * newInstance is the direct constructor call that get uses.
 */
package com.evrinex.bim.docs.ui.web.viewer;

import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;

import javax.inject.Provider;

public final class FileViewerPresenter_Factory implements Provider<FileViewerPresenter> {
  private final Provider<FileViewerManager> fileViewerManagerProvider;

  private final Provider<AppNetworkMonitor> networkMonitorProvider;

  public FileViewerPresenter_Factory(
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<AppNetworkMonitor> networkMonitorProvider) {
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public FileViewerPresenter get() {
    // The dependencies are resolved on each call, so each presenter gets whatever instances the
    // providers return at that time.
    return newInstance(fileViewerManagerProvider.get(), networkMonitorProvider.get());
  }

  public static FileViewerPresenter_Factory create(
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<AppNetworkMonitor> networkMonitorProvider) {
    return new FileViewerPresenter_Factory(fileViewerManagerProvider, networkMonitorProvider);
  }

  public static FileViewerPresenter newInstance(FileViewerManager fileViewerManager,
      AppNetworkMonitor networkMonitor) {
    return new FileViewerPresenter(fileViewerManager, networkMonitor);
  }
}
