package com.evrinex.bim.docs.data.worker.storage;

import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.core.sync.FileActionRecorder;
import com.evrinex.bim.docs.core.sync.PreferencesHelper;
import com.evrinex.bim.docs.core.sync.ProjectDataRepository;

/**
 * Provider that builds a new DownloadManager2 on every get() call. No instance is cached.
 */
public final class StorageWorkerFactory implements j.a.a {
  private final j.a.a<PreferencesHelper> downloadStoreProvider;

  private final j.a.a<ResourceProvider> preferencesProvider;

  private final j.a.a<StringHolder> stringHolderProvider;

  private final j.a.a<AppSettingsStore> repositoryProvider;

  private final j.a.a<FileActionRecorder> settingsStoreProvider;

  private final j.a.a<DatabaseHelper> databaseProvider;

  private final j.a.a<ProjectDataRepository> fileStoreProvider;

  private final j.a.a<LoginSessionStore> localStoreProvider;

  /**
   * The constructor takes providers in a different order from the field declarations. The names
   * are matched by hand, so keep assignments aligned when reordering.
   */
  public StorageWorkerFactory(j.a.a<AppSettingsStore> repositoryProvider,
      j.a.a<LoginSessionStore> localStoreProvider,
      j.a.a<PreferencesHelper> downloadStoreProvider,
      j.a.a<DatabaseHelper> databaseProvider, j.a.a<ProjectDataRepository> fileStoreProvider,
      j.a.a<FileActionRecorder> settingsStoreProvider,
      j.a.a<ResourceProvider> preferencesProvider,
      j.a.a<StringHolder> stringHolderProvider) {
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
      j.a.a<AppSettingsStore> repositoryProvider, j.a.a<LoginSessionStore> localStoreProvider,
      j.a.a<PreferencesHelper> downloadStoreProvider,
      j.a.a<DatabaseHelper> databaseProvider, j.a.a<ProjectDataRepository> fileStoreProvider,
      j.a.a<FileActionRecorder> settingsStoreProvider,
      j.a.a<ResourceProvider> preferencesProvider,
      j.a.a<StringHolder> stringHolderProvider) {
    return new StorageWorkerFactory(repositoryProvider, localStoreProvider, downloadStoreProvider,
        databaseProvider, fileStoreProvider, settingsStoreProvider, preferencesProvider,
        stringHolderProvider);
  }

  public static DownloadManager2 newDownloadManager2(AppSettingsStore repository,
      LoginSessionStore localStore, PreferencesHelper downloadStore,
      DatabaseHelper database, ProjectDataRepository fileStore, FileActionRecorder settingsStore,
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
