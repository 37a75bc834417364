/*
 * Supplies IssueSubTypeCache objects to an injector: get resolves a DatabaseHelper from the
 * wrapped provider and hands it to newInstance, which calls the cache constructor.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/*
 * Factory for IssueSubTypeCache cache
 */
public final class DbCacheFactory implements Provider<IssueSubTypeCache> {
  private final Provider<DatabaseHelper> dbProvider;

  public DbCacheFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static DbCacheFactory create(Provider<DatabaseHelper> dbProvider) {
    return new DbCacheFactory(dbProvider);
  }

  public static IssueSubTypeCache newInstance(DatabaseHelper databaseHelper) {
    return new IssueSubTypeCache(databaseHelper);
  }

  @Override
  public IssueSubTypeCache get() {
    // No instance is kept, so each call yields a separate cache.
    return newInstance(dbProvider.get());
  }
}
