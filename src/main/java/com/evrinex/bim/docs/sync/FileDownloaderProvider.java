/*
 * Provider that assembles a FileDownloader from eight injected providers. Each get call asks every
 * wrapped provider for an instance and passes them to newInstance, which calls the FileDownloader
 * constructor, so each call yields a new downloader. No instance is cached here. The static create
 * and newInstance let callers build the provider, or a downloader, directly from given values.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class FileDownloaderProvider implements Provider {

  private final Provider<DatabaseHelper> databaseProvider;

  private final Provider<FileViewerManager> fileViewerManagerProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<OfflineFileStore> fileStoreProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<SessionManager> authProvider;

  private final Provider<GeoRegionStore> geoRegionStoreProvider;

  private final Provider<PreferenceAccessor> settingsProvider;

  /**
   * Only stores the providers. None is queried until get runs, so building this provider touches
   * neither the database nor the preferences.
   */
  public FileDownloaderProvider(
      Provider<DatabaseHelper> databaseProvider,
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<OfflineFileStore> fileStoreProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SessionManager> authProvider,
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<PreferenceAccessor> settingsProvider) {
    this.databaseProvider = databaseProvider;
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.authProvider = authProvider;
    this.geoRegionStoreProvider = geoRegionStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that does the same as the constructor and resolves nothing either.
   */
  public static FileDownloaderProvider create(
      Provider<DatabaseHelper> databaseProvider,
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<OfflineFileStore> fileStoreProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SessionManager> authProvider,
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<PreferenceAccessor> settingsProvider) {
    return new FileDownloaderProvider(
        databaseProvider,
        fileViewerManagerProvider,
        networkConnectivityCheckerProvider,
        fileStoreProvider,
        resourcesProvider,
        authProvider,
        geoRegionStoreProvider,
        settingsProvider);
  }

  /**
   * The parameter order matches the FileDownloader constructor, with the ResourceProvider fifth,
   * where the constructor uses it to get the system download service. Building a downloader also
   * blocks once on the base URL preference.
   */
  public static FileDownloader newInstance(
      DatabaseHelper databaseHelper,
      FileViewerManager repository,
      NetworkConnectivityChecker errorPolicy,
      OfflineFileStore fileStore,
      ResourceProvider resources,
      SessionManager authProvider,
      GeoRegionStore geoRegionStore,
      PreferenceAccessor settings) {
    return new FileDownloader(
        databaseHelper,
        repository,
        errorPolicy,
        fileStore,
        resources,
        authProvider,
        geoRegionStore,
        settings);
  }

  @Override
  public FileDownloader get() {
    return newInstance(
        databaseProvider.get(),
        fileViewerManagerProvider.get(),
        networkConnectivityCheckerProvider.get(),
        fileStoreProvider.get(),
        resourcesProvider.get(),
        authProvider.get(),
        geoRegionStoreProvider.get(),
        settingsProvider.get());
  }
}
