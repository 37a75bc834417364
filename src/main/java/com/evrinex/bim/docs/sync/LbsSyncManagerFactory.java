package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.ForgeServiceSelector;

import j.a.a;

/**
 * Builds an LbsSyncManager from four providers; every new manager subscribes to project changes as
 * it is built.
 */
public final class LbsSyncManagerFactory implements a {
  private final a<AppSettingsStore> preferencesProvider;

  private final a<ProjectManager> projectManagerProvider;

  private final a<ForgeServiceSelector> apiProvider;

  private final a<DatabaseHelper> databaseProvider;

  public LbsSyncManagerFactory(a<AppSettingsStore> preferencesProvider,
      a<ProjectManager> projectManagerProvider, a<ForgeServiceSelector> apiProvider,
      a<DatabaseHelper> databaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  public static LbsSyncManagerFactory create(a<AppSettingsStore> preferencesProvider,
      a<ProjectManager> projectManagerProvider, a<ForgeServiceSelector> apiProvider,
      a<DatabaseHelper> databaseProvider) {
    return new LbsSyncManagerFactory(preferencesProvider, projectManagerProvider, apiProvider, databaseProvider);
  }

  public static LbsSyncManager provide(AppSettingsStore preferences, ProjectManager projectManager,
      ForgeServiceSelector api, DatabaseHelper database) {
    return new LbsSyncManager(preferences, projectManager, api, database);
  }

  @Override
  public LbsSyncManager get() {
    return provide(preferencesProvider.get(), projectManagerProvider.get(), apiProvider.get(), databaseProvider.get());
  }
}
