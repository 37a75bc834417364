/*
 * Provider for LbsSyncManager. get resolves the settings store, project manager, API selector and
 * database from their providers and builds a new manager on every call. The manager's constructor
 * subscribes to project changes, so each get also starts a new subscription.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.ForgeServiceSelector;

import javax.inject.Provider;

public final class LbsSyncManagerFactory implements Provider {
  private final Provider<AppSettingsStore> preferencesProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<ForgeServiceSelector> apiProvider;

  private final Provider<DatabaseHelper> databaseProvider;

  public LbsSyncManagerFactory(Provider<AppSettingsStore> preferencesProvider,
      Provider<ProjectManager> projectManagerProvider, Provider<ForgeServiceSelector> apiProvider,
      Provider<DatabaseHelper> databaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Only stores the four providers; nothing is resolved until get runs.
   */
  public static LbsSyncManagerFactory create(Provider<AppSettingsStore> preferencesProvider,
      Provider<ProjectManager> projectManagerProvider, Provider<ForgeServiceSelector> apiProvider,
      Provider<DatabaseHelper> databaseProvider) {
    return new LbsSyncManagerFactory(preferencesProvider, projectManagerProvider, apiProvider, databaseProvider);
  }

  /**
   * Builds the manager directly from already resolved dependencies, in the same order the
   * constructor expects.
   */
  public static LbsSyncManager provide(AppSettingsStore preferences, ProjectManager projectManager,
      ForgeServiceSelector api, DatabaseHelper database) {
    return new LbsSyncManager(preferences, projectManager, api, database);
  }

  @Override
  public LbsSyncManager get() {
    return provide(preferencesProvider.get(), projectManagerProvider.get(), apiProvider.get(), databaseProvider.get());
  }
}
