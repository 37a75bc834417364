/*
 * Supplies FieldIssueTypeCache objects to an injector by resolving a DatabaseHelper and an
 * AppSettingsStore from the wrapped providers on each get call and passing them to newInstance.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

/*
 * Factory for FieldIssueType cache
 */
public final class FieldIssueTypeCacheFactory implements Provider<FieldIssueTypeCache> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<AppSettingsStore> storeProvider;

  public FieldIssueTypeCacheFactory(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider) {
    this.dbProvider = dbProvider;
    this.storeProvider = storeProvider;
  }

  public static FieldIssueTypeCacheFactory create(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider) {
    return new FieldIssueTypeCacheFactory(dbProvider, storeProvider);
  }

  /**
   * Builds a cache from ready objects without going through the providers.
   */
  public static FieldIssueTypeCache newInstance(DatabaseHelper databaseHelper, AppSettingsStore store) {
    return new FieldIssueTypeCache(databaseHelper, store);
  }

  @Override
  public FieldIssueTypeCache get() {
    // No instance is reused; every call constructs a new cache, which starts loading in its
    // constructor.
    return newInstance(dbProvider.get(), storeProvider.get());
  }
}
