/*
 * Builds IssueTypeListCache instances for dependency injection. create wraps the two providers in
 * a factory, and each get call resolves a DatabaseHelper and an AppSettingsStore from them and
 * passes both to newInstance.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

/*
 * Factory for IssueTypeListCache cache
 */
public final class DbAndStoreCacheFactory implements Provider<IssueTypeListCache> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<AppSettingsStore> storeProvider;

  public DbAndStoreCacheFactory(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider) {
    this.dbProvider = dbProvider;
    this.storeProvider = storeProvider;
  }

  public static DbAndStoreCacheFactory create(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider) {
    return new DbAndStoreCacheFactory(dbProvider, storeProvider);
  }

  public static IssueTypeListCache newInstance(DatabaseHelper databaseHelper, AppSettingsStore store) {
    return new IssueTypeListCache(databaseHelper, store);
  }

  @Override
  public IssueTypeListCache get() {
    // This factory keeps no instance of its own, so each call constructs a new cache.
    return newInstance(dbProvider.get(), storeProvider.get());
  }
}
