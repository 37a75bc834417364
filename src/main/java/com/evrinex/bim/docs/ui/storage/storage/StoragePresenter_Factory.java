/*
 * Supplies StoragePresenter instances through the Provider interface. The factory keeps one
 * provider per constructor dependency. Each get call pulls a value from all six providers and
 * builds a fresh presenter, so nothing is cached here. The static create method builds the
 * factory. createPresenter lets code that already holds the dependencies construct a presenter
 * without providers.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;

import javax.inject.Provider;

public final class StoragePresenter_Factory implements Provider<StoragePresenter> {
  /**
   * Each provider field is final and set only by the constructor, so the factory's dependency
   * sources cannot change after it is built.
   */
  private final Provider<FolderSyncRepository> folderSyncRepositoryProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<FileViewerManager> fileViewerManagerProvider;

  private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;

  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  public StoragePresenter_Factory(
      Provider<FolderSyncRepository> folderSyncRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    this.folderSyncRepositoryProvider = folderSyncRepositoryProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.appNetworkMonitorProvider = appNetworkMonitorProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
  }

  @Override
  public StoragePresenter get() {
    // Every call returns a new StoragePresenter; whether the dependencies are shared depends on
    // what each provider returns.
    return createPresenter(folderSyncRepositoryProvider.get(), projectManagerProvider.get(), fileViewerManagerProvider.get(), appNetworkMonitorProvider.get(), appSettingsStoreProvider.get(), preferenceAccessorProvider.get());
  }

  public static StoragePresenter_Factory create(
      Provider<FolderSyncRepository> folderSyncRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<AppNetworkMonitor> appNetworkMonitorProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    // Static entry point that just wraps the six providers, in the same order as the constructor
    // parameters.
    return new StoragePresenter_Factory(folderSyncRepositoryProvider, projectManagerProvider, fileViewerManagerProvider, appNetworkMonitorProvider, appSettingsStoreProvider, preferenceAccessorProvider);
  }

  /**
   * The argument order here matches the StoragePresenter constructor exactly, so the types must
   * stay aligned if that constructor changes.
   */
  public static StoragePresenter createPresenter(
      FolderSyncRepository folderSyncRepository, ProjectManager projectManager, FileViewerManager fileViewerManager, AppNetworkMonitor appNetworkMonitor, AppSettingsStore appSettingsStore, PreferenceAccessor preferenceAccessor) {
    return new StoragePresenter(folderSyncRepository, projectManager, fileViewerManager, appNetworkMonitor, appSettingsStore, preferenceAccessor);
  }
}
