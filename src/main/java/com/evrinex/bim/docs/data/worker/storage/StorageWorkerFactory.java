package com.evrinex.bim.docs.data.worker.storage;

import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.FileDownloader;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.ProjectManager;

/**
 * Provider that builds a new DownloadManager2 on every get() call. No instance is cached.
 */
public final class StorageWorkerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<FileViewerManager> downloadStoreProvider;

  private final javax.inject.Provider<ResourceProvider> preferencesProvider;

  private final javax.inject.Provider<StringHolder> stringHolderProvider;

  private final javax.inject.Provider<AppSettingsStore> repositoryProvider;

  private final javax.inject.Provider<FileDownloader> settingsStoreProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<ProjectManager> fileStoreProvider;

  private final javax.inject.Provider<LoginSessionStore> localStoreProvider;

  /**
   * The constructor takes providers in a different order from the field declarations. The names
   * are matched by hand, so keep assignments aligned when reordering.
   */
  public StorageWorkerFactory(javax.inject.Provider<AppSettingsStore> repositoryProvider,
      javax.inject.Provider<LoginSessionStore> localStoreProvider,
      javax.inject.Provider<FileViewerManager> downloadStoreProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider, javax.inject.Provider<ProjectManager> fileStoreProvider,
      javax.inject.Provider<FileDownloader> settingsStoreProvider,
      javax.inject.Provider<ResourceProvider> preferencesProvider,
      javax.inject.Provider<StringHolder> stringHolderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.downloadStoreProvider = downloadStoreProvider;
    this.databaseProvider = databaseProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringHolderProvider = stringHolderProvider;
  }

  /**
   * The argument order must match the constructor exactly. Several parameters share a provider
   * shape, so a swap between two of the same type would still compile.
   */
  public static StorageWorkerFactory create(
      javax.inject.Provider<AppSettingsStore> repositoryProvider, javax.inject.Provider<LoginSessionStore> localStoreProvider,
      javax.inject.Provider<FileViewerManager> downloadStoreProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider, javax.inject.Provider<ProjectManager> fileStoreProvider,
      javax.inject.Provider<FileDownloader> settingsStoreProvider,
      javax.inject.Provider<ResourceProvider> preferencesProvider,
      javax.inject.Provider<StringHolder> stringHolderProvider) {
    return new StorageWorkerFactory(repositoryProvider, localStoreProvider, downloadStoreProvider,
        databaseProvider, fileStoreProvider, settingsStoreProvider, preferencesProvider,
        stringHolderProvider);
  }

  public static DownloadManager2 newDownloadManager2(AppSettingsStore repository,
      LoginSessionStore localStore, FileViewerManager downloadStore,
      DatabaseHelper database, ProjectManager fileStore, FileDownloader settingsStore,
      ResourceProvider preferences, StringHolder stringHolder) {
    return new DownloadManager2(repository, localStore, downloadStore,
        database, fileStore, settingsStore, preferences, stringHolder);
  }

  /**
   * Each call resolves all eight providers anew, so any providers that are not scoped hand back
   * fresh instances.
   */
  @Override
  public DownloadManager2 get() {
    return newDownloadManager2(repositoryProvider.get(), localStoreProvider.get(),
        downloadStoreProvider.get(), databaseProvider.get(),
        fileStoreProvider.get(), settingsStoreProvider.get(), preferencesProvider.get(),
        stringHolderProvider.get());
  }
}
