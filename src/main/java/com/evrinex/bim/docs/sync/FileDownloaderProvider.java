package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import j.a.a;

/**
 * Creates a FileDownloader each time it is asked, resolving all eight dependencies anew per call.
 */
public final class FileDownloaderProvider implements a {

  private final a<DatabaseHelper> databaseProvider;

  private final a<FileViewerManager> repositoryProvider;

  private final a<NetworkConnectivityChecker> errorPolicyProvider;

  private final a<OfflineFileStore> fileStoreProvider;

  private final a<ResourceProvider> resourcesProvider;

  private final a<AuthTokenManager> authProvider;

  private final a<GeoRegionStore> configProvider;

  private final a<PreferenceAccessor> settingsProvider;

  public FileDownloaderProvider(
      a<DatabaseHelper> databaseProvider,
      a<FileViewerManager> repositoryProvider,
      a<NetworkConnectivityChecker> errorPolicyProvider,
      a<OfflineFileStore> fileStoreProvider,
      a<ResourceProvider> resourcesProvider,
      a<AuthTokenManager> authProvider,
      a<GeoRegionStore> configProvider,
      a<PreferenceAccessor> settingsProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorPolicyProvider = errorPolicyProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  public static FileDownloaderProvider create(
      a<DatabaseHelper> databaseProvider,
      a<FileViewerManager> repositoryProvider,
      a<NetworkConnectivityChecker> errorPolicyProvider,
      a<OfflineFileStore> fileStoreProvider,
      a<ResourceProvider> resourcesProvider,
      a<AuthTokenManager> authProvider,
      a<GeoRegionStore> configProvider,
      a<PreferenceAccessor> settingsProvider) {
    return new FileDownloaderProvider(
        databaseProvider,
        repositoryProvider,
        errorPolicyProvider,
        fileStoreProvider,
        resourcesProvider,
        authProvider,
        configProvider,
        settingsProvider);
  }

  /**
   * Order follows the FileDownloader constructor; the resources argument supplies the context for
   * the system download service.
   */
  public static FileDownloader newInstance(
      DatabaseHelper databaseHelper,
      FileViewerManager repository,
      NetworkConnectivityChecker errorPolicy,
      OfflineFileStore fileStore,
      ResourceProvider resources,
      AuthTokenManager authProvider,
      GeoRegionStore configProvider,
      PreferenceAccessor settings) {
    return new FileDownloader(
        databaseHelper,
        repository,
        errorPolicy,
        fileStore,
        resources,
        authProvider,
        configProvider,
        settings);
  }

  @Override
  public FileDownloader get() {
    // Each call builds a new downloader, which reads the base URL preferences again at that
    // moment.
    return newInstance(
        databaseProvider.get(),
        repositoryProvider.get(),
        errorPolicyProvider.get(),
        fileStoreProvider.get(),
        resourcesProvider.get(),
        authProvider.get(),
        configProvider.get(),
        settingsProvider.get());
  }
}
