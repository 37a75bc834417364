/*
 * Provider that builds a new ActionSyncManager on each get call. It takes the DatabaseHelper from
 * its own provider at that moment.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class ActionSyncManagerFactory implements Provider {
  private final Provider<DatabaseHelper> databaseProvider;

  public ActionSyncManagerFactory(Provider<DatabaseHelper> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static ActionSyncManagerFactory create(Provider<DatabaseHelper> databaseProvider) {
    return new ActionSyncManagerFactory(databaseProvider);
  }

  /**
   * Builds the manager directly from a DatabaseHelper; get uses this after resolving its provider.
   */
  public static ActionSyncManager provide(DatabaseHelper database) {
    return new ActionSyncManager(database);
  }

  @Override
  public ActionSyncManager get() {
    return provide(databaseProvider.get());
  }
}
