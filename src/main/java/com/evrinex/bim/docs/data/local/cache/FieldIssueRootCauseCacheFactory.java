/*
 * Provides FieldIssueRootCauseCache objects to an injector. create wraps a DatabaseHelper provider
 * and an AppSettingsStore provider, and get resolves both and passes them to newInstance, which
 * calls the cache constructor.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

/*
 * Factory for FieldIssueRootCause cache
 */
public final class FieldIssueRootCauseCacheFactory implements Provider<FieldIssueRootCauseCache> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<AppSettingsStore> storeProvider;

  public FieldIssueRootCauseCacheFactory(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider) {
    this.dbProvider = dbProvider;
    this.storeProvider = storeProvider;
  }

  public static FieldIssueRootCauseCacheFactory create(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider) {
    return new FieldIssueRootCauseCacheFactory(dbProvider, storeProvider);
  }

  public static FieldIssueRootCauseCache newInstance(DatabaseHelper databaseHelper, AppSettingsStore store) {
    return new FieldIssueRootCauseCache(databaseHelper, store);
  }

  @Override
  public FieldIssueRootCauseCache get() {
    // Each call builds a fresh cache, and because the cache constructor calls load, each one opens
    // its own subscription.
    return newInstance(dbProvider.get(), storeProvider.get());
  }
}
