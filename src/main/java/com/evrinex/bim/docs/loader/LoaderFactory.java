package com.evrinex.bim.docs.loader;

import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import j.a.a;

/**
 * Factory for DataMigrationManager; all eight dependencies are resolved from their providers on
 * each get().
 */
public final class LoaderFactory implements a<DataMigrationManager> {

  /**
   * Provider field names do not match the types they supply; the types decide what each provider
   * yields.
   */
  private final a<DatabaseHelper> loaderProvider;
  private final a<LoaderFlagModel> flagProvider;
  private final a<AppSettingsStore> cacheProvider;
  private final a<IssueFilterRepository> issueFilterRepositoryProvider;
  private final a<ResourceProvider> resourceProviderProvider;
  private final a<LoginSessionStore> loginSessionStoreProvider;
  private final a<PreferenceAccessor> preferenceAccessorProvider;
  private final a<FileViewerManager> fileViewerManagerProvider;

  public LoaderFactory(a<DatabaseHelper> loaderProvider,
      a<LoaderFlagModel> flagProvider,
      a<AppSettingsStore> cacheProvider,
      a<IssueFilterRepository> issueFilterRepositoryProvider,
      a<ResourceProvider> resourceProviderProvider,
      a<LoginSessionStore> loginSessionStoreProvider,
      a<PreferenceAccessor> preferenceAccessorProvider,
      a<FileViewerManager> fileViewerManagerProvider) {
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
  public static LoaderFactory create(a<DatabaseHelper> loaderProvider,
      a<LoaderFlagModel> flagProvider,
      a<AppSettingsStore> cacheProvider,
      a<IssueFilterRepository> issueFilterRepositoryProvider,
      a<ResourceProvider> resourceProviderProvider,
      a<LoginSessionStore> loginSessionStoreProvider,
      a<PreferenceAccessor> preferenceAccessorProvider,
      a<FileViewerManager> fileViewerManagerProvider) {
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
