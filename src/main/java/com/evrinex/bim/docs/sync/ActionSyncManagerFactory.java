package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import j.a.a;

/**
 * Builds an ActionSyncManager from a database provider, creating a new manager each get call.
 */
public final class ActionSyncManagerFactory implements a {
  private final a<DatabaseHelper> databaseProvider;

  public ActionSyncManagerFactory(a<DatabaseHelper> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static ActionSyncManagerFactory create(a<DatabaseHelper> databaseProvider) {
    return new ActionSyncManagerFactory(databaseProvider);
  }

  public static ActionSyncManager provide(DatabaseHelper database) {
    return new ActionSyncManager(database);
  }

  @Override
  public ActionSyncManager get() {
    return provide(databaseProvider.get());
  }
}
