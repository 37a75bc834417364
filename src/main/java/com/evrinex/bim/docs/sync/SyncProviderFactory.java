/*
 * Provider that builds a new LbsRepository on every get call. It resolves the database, action
 * queue manager and project manager from their providers, in that order.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class SyncProviderFactory implements Provider {
  private final Provider<DatabaseHelper> databaseProvider;

  private final Provider<ActionQueueManager> actionQueueManagerProvider;

  private final Provider<ProjectManager> projectProvider;

  public SyncProviderFactory(
      Provider<DatabaseHelper> databaseProvider,
      Provider<ActionQueueManager> actionQueueManagerProvider,
      Provider<ProjectManager> projectProvider) {
    this.databaseProvider = databaseProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectProvider = projectProvider;
  }

  /**
   * Only keeps the three providers; none of them is called until get.
   */
  public static SyncProviderFactory create(Provider<DatabaseHelper> databaseProvider,
      Provider<ActionQueueManager> actionQueueManagerProvider, Provider<ProjectManager> projectProvider) {
    return new SyncProviderFactory(databaseProvider, actionQueueManagerProvider, projectProvider);
  }

  /**
   * Passes the resolved dependencies straight to the LbsRepository constructor in the same order.
   */
  public static LbsRepository provide(DatabaseHelper database, ActionQueueManager manager,
      ProjectManager projectManager) {
    return new LbsRepository(database, manager, projectManager);
  }

  @Override
  public LbsRepository get() {
    return provide(databaseProvider.get(), actionQueueManagerProvider.get(), projectProvider.get());
  }
}
