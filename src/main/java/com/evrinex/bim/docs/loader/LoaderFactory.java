/*
 * Creates DataMigrationManager objects from eight injected Providers covering the database helper,
 * loader flag model, app settings, issue filter repository, resources, login session, preferences
 * and the file viewer manager. The constructor only stores the providers. get() calls each
 * provider once, left to right in parameter order, and passes the results to newInstance, which
 * calls the DataMigrationManager constructor. Every get() therefore builds a new manager from
 * whatever the providers return at that moment.
 */
package com.evrinex.bim.docs.loader;

import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class LoaderFactory implements Provider<DataMigrationManager> {

  private final Provider<DatabaseHelper> databaseHelperProvider;
  /**
   * With LoaderFlagModelProvider behind it, each manager receives its own new flag model, so
   * whatever sets the flag needs the same instance the manager got.
   */
  private final Provider<LoaderFlagModel> loaderFlagModelProvider;
  private final Provider<AppSettingsStore> appSettingsStoreProvider;
  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<LoginSessionStore> loginSessionStoreProvider;
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;
  private final Provider<FileViewerManager> fileViewerManagerProvider;

  public LoaderFactory(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<LoaderFlagModel> loaderFlagModelProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<FileViewerManager> fileViewerManagerProvider) {
    // No null checks here; a missing provider fails only when get() reaches it.
    this.databaseHelperProvider = databaseHelperProvider;
    this.loaderFlagModelProvider = loaderFlagModelProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.loginSessionStoreProvider = loginSessionStoreProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.fileViewerManagerProvider = fileViewerManagerProvider;
  }

  @Override
  public DataMigrationManager get() {
    // Provider calls happen here rather than at construction, so dependencies are resolved once
    // per manager.
    return newInstance(databaseHelperProvider.get(), loaderFlagModelProvider.get(), appSettingsStoreProvider.get(), issueFilterRepositoryProvider.get(), resourceProviderProvider.get(), loginSessionStoreProvider.get(), preferenceAccessorProvider.get(), fileViewerManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static LoaderFactory create(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<LoaderFlagModel> loaderFlagModelProvider,
      Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<FileViewerManager> fileViewerManagerProvider) {
    return new LoaderFactory(databaseHelperProvider, loaderFlagModelProvider, appSettingsStoreProvider, issueFilterRepositoryProvider, resourceProviderProvider, loginSessionStoreProvider, preferenceAccessorProvider, fileViewerManagerProvider);
  }

  /**
   * Bypasses providers when the caller already holds the instances; flagModel is the
   * LoaderFlagModel the manager will use.
   */
  public static DataMigrationManager newInstance(DatabaseHelper databaseHelper, LoaderFlagModel flagModel,
      AppSettingsStore appSettingsStore, IssueFilterRepository issueFilterRepository, ResourceProvider resourceProvider, LoginSessionStore loginSessionStore, PreferenceAccessor preferenceAccessor, FileViewerManager fileViewerManager) {
    // Arguments keep the order DataMigrationManager's constructor accepts; every type is distinct,
    // so a swapped pair fails to compile.
    return new DataMigrationManager(databaseHelper, flagModel, appSettingsStore, issueFilterRepository, resourceProvider, loginSessionStore, preferenceAccessor, fileViewerManager);
  }
}
