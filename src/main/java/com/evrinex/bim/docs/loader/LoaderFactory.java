package com.evrinex.bim.docs.loader;

import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

/**
 * Factory for DataMigrationManager; all eight dependencies are resolved from their providers on
 * each get().
 */
public final class LoaderFactory implements Provider<DataMigrationManager> {

  /**
   * Provider field names do not match the types they supply; the types decide what each provider
   * yields.
   */
  private final Provider<DatabaseHelper> loaderProvider;
  private final Provider<LoaderFlagModel> flagProvider;
  private final Provider<AppSettingsStore> cacheProvider;
  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<LoginSessionStore> loginSessionStoreProvider;
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;
  private final Provider<FileViewerManager> fileViewerManagerProvider;

  public LoaderFactory(Provider<DatabaseHelper> loaderProvider,
      Provider<LoaderFlagModel> flagProvider,
      Provider<AppSettingsStore> cacheProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<FileViewerManager> fileViewerManagerProvider) {
    this.loaderProvider = loaderProvider;
    this.flagProvider = flagProvider;
    this.cacheProvider = cacheProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.loginSessionStoreProvider = loginSessionStoreProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.fileViewerManagerProvider = fileViewerManagerProvider;
  }

  @Override
  public DataMigrationManager get() {
    // Arguments are passed in the same order as the newInstance parameters; all eight are distinct
    // types, so a swap would not compile.
    return newInstance(loaderProvider.get(), flagProvider.get(), cacheProvider.get(), issueFilterRepositoryProvider.get(), resourceProviderProvider.get(), loginSessionStoreProvider.get(), preferenceAccessorProvider.get(), fileViewerManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get().
   */
  public static LoaderFactory create(Provider<DatabaseHelper> loaderProvider,
      Provider<LoaderFlagModel> flagProvider,
      Provider<AppSettingsStore> cacheProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<FileViewerManager> fileViewerManagerProvider) {
    return new LoaderFactory(loaderProvider, flagProvider, cacheProvider, issueFilterRepositoryProvider, resourceProviderProvider, loginSessionStoreProvider, preferenceAccessorProvider, fileViewerManagerProvider);
  }

  /**
   * Builds the manager from ready instances; every call creates a new DataMigrationManager.
   */
  public static DataMigrationManager newInstance(DatabaseHelper databaseHelper, LoaderFlagModel flagModel,
      AppSettingsStore appSettingsStore, IssueFilterRepository issueFilterRepository, ResourceProvider resourceProvider, LoginSessionStore loginSessionStore, PreferenceAccessor preferenceAccessor, FileViewerManager fileViewerManager) {
    return new DataMigrationManager(databaseHelper, flagModel, appSettingsStore, issueFilterRepository, resourceProvider, loginSessionStore, preferenceAccessor, fileViewerManager);
  }
}
