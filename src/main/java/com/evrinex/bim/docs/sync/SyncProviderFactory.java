package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import j.a.a;

/**
 * Builds an LbsRepository from three providers, reading each provider afresh on every get call.
 */
public final class SyncProviderFactory implements a {
  private final a<DatabaseHelper> databaseProvider;

  private final a<ActionQueueManager> syncStateProvider;

  private final a<ProjectManager> projectProvider;

  public SyncProviderFactory(
      a<DatabaseHelper> databaseProvider,
      a<ActionQueueManager> syncStateProvider,
      a<ProjectManager> projectProvider) {
    this.databaseProvider = databaseProvider;
    this.syncStateProvider = syncStateProvider;
    this.projectProvider = projectProvider;
  }

  public static SyncProviderFactory create(a<DatabaseHelper> databaseProvider,
      a<ActionQueueManager> syncStateProvider, a<ProjectManager> projectProvider) {
    return new SyncProviderFactory(databaseProvider, syncStateProvider, projectProvider);
  }

  /**
   * Static entry point so callers holding the dependencies directly can build the repository
   * without providers.
   */
  public static LbsRepository provide(DatabaseHelper database, ActionQueueManager manager,
      ProjectManager projectManager) {
    return new LbsRepository(database, manager, projectManager);
  }

  @Override
  public LbsRepository get() {
    return provide(databaseProvider.get(), syncStateProvider.get(), projectProvider.get());
  }
}
