/*
 * Provider that builds a DownloadManager2 from eight injected providers. It keeps one provider per
 * dependency. Each get call asks every provider for an instance and passes them in a fixed order
 * to the static newDownloadManager2, which calls the DownloadManager2 constructor. Whether the
 * dependencies are shared or fresh depends on the providers passed in.
 */
package com.evrinex.bim.docs.data.worker.storage;

import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.FileDownloader;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.ProjectManager;

public final class StorageWorkerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<FileViewerManager> fileViewerManagerProvider;

  private final javax.inject.Provider<ResourceProvider> resourceProviderProvider;

  private final javax.inject.Provider<StringHolder> stringHolderProvider;

  private final javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider;

  private final javax.inject.Provider<FileDownloader> fileDownloaderProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<ProjectManager> projectManagerProvider;

  private final javax.inject.Provider<LoginSessionStore> loginSessionStoreProvider;

  /**
   * Takes providers in a different order from the field declarations: settings store, login
   * session store, file viewer manager, database, project manager, file downloader, resource
   * provider and string holder. create and get use this same order.
   */
  public StorageWorkerFactory(javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider,
      javax.inject.Provider<LoginSessionStore> loginSessionStoreProvider,
      javax.inject.Provider<FileViewerManager> fileViewerManagerProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider, javax.inject.Provider<ProjectManager> projectManagerProvider,
      javax.inject.Provider<FileDownloader> fileDownloaderProvider,
      javax.inject.Provider<ResourceProvider> resourceProviderProvider,
      javax.inject.Provider<StringHolder> stringHolderProvider) {
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.loginSessionStoreProvider = loginSessionStoreProvider;
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.databaseProvider = databaseProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.stringHolderProvider = stringHolderProvider;
  }

  /**
   * Static factory with the constructor's parameter order; it adds no checks or caching, so every
   * call yields a new factory.
   */
  public static StorageWorkerFactory create(
      javax.inject.Provider<AppSettingsStore> appSettingsStoreProvider, javax.inject.Provider<LoginSessionStore> loginSessionStoreProvider,
      javax.inject.Provider<FileViewerManager> fileViewerManagerProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider, javax.inject.Provider<ProjectManager> projectManagerProvider,
      javax.inject.Provider<FileDownloader> fileDownloaderProvider,
      javax.inject.Provider<ResourceProvider> resourceProviderProvider,
      javax.inject.Provider<StringHolder> stringHolderProvider) {
    return new StorageWorkerFactory(appSettingsStoreProvider, loginSessionStoreProvider, fileViewerManagerProvider,
        databaseProvider, projectManagerProvider, fileDownloaderProvider, resourceProviderProvider,
        stringHolderProvider);
  }

  /**
   * Parameter names do not match their types here (fileStore is a ProjectManager, settingsStore a
   * FileDownloader, preferences a ResourceProvider), so only each argument's position matters.
   */
  public static DownloadManager2 newDownloadManager2(AppSettingsStore repository,
      LoginSessionStore localStore, FileViewerManager downloadStore,
      DatabaseHelper database, ProjectManager fileStore, FileDownloader settingsStore,
      ResourceProvider preferences, StringHolder stringHolder) {
    return new DownloadManager2(repository, localStore, downloadStore,
        database, fileStore, settingsStore, preferences, stringHolder);
  }

  @Override
  public DownloadManager2 get() {
    // Calls each provider once per call, so every call builds a fresh DownloadManager2; if any
    // provider throws, no manager is built.
    return newDownloadManager2(appSettingsStoreProvider.get(), loginSessionStoreProvider.get(),
        fileViewerManagerProvider.get(), databaseProvider.get(),
        projectManagerProvider.get(), fileDownloaderProvider.get(), resourceProviderProvider.get(),
        stringHolderProvider.get());
  }
}
