/*
 * Builds a new IssueFilterRepository on each get call by pulling one instance from each of its
 * five injected providers and passing them to provideFilterRepository. create is a static route to
 * the constructor, and provideFilterRepository can be called directly when the dependencies are
 * already at hand.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.injection.ComponentRegistry;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<IssueFilterRepository> {
  /**
   * Each provider is only asked for its instance inside get, not when this factory is built.
   */
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<AppSettingsStore> appSettingsStoreProvider;
  private final Provider<DateFormatter> dateFormatterProvider;
  private final Provider<IssueTypeListCache> issueTypeListCacheProvider;
  private final Provider<ComponentRegistry> componentRegistryProvider;

  public ProviderFactory(Provider<DatabaseHelper> dbProvider,
                                       Provider<AppSettingsStore> appSettingsStoreProvider,
                                       Provider<DateFormatter> dateFormatterProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<ComponentRegistry> componentRegistryProvider) {
    this.dbProvider = dbProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.issueTypeListCacheProvider = issueTypeListCacheProvider;
    this.componentRegistryProvider = componentRegistryProvider;
  }

  /**
   * Takes the same five providers as the constructor and only forwards them.
   */
  public static ProviderFactory create(Provider<DatabaseHelper> dbProvider,
                                                                      Provider<AppSettingsStore> appSettingsStoreProvider,
                                                                      Provider<DateFormatter> dateFormatterProvider, Provider<IssueTypeListCache> issueTypeListCacheProvider, Provider<ComponentRegistry> componentRegistryProvider) {
    return new ProviderFactory(dbProvider, appSettingsStoreProvider, dateFormatterProvider, issueTypeListCacheProvider, componentRegistryProvider);
  }

  /**
   * Argument order must match the IssueFilterRepository constructor.
   */
  public static IssueFilterRepository provideFilterRepository(DatabaseHelper databaseHelper, AppSettingsStore appSettingsStore, DateFormatter dateFormatter, IssueTypeListCache issueTypeListCache, ComponentRegistry componentRegistry) {
    // No caching takes place here; every call makes a new repository.
    return new IssueFilterRepository(databaseHelper, appSettingsStore, dateFormatter, issueTypeListCache, componentRegistry);
  }

  @Override
  public IssueFilterRepository get() {
    // Asks every provider for a value on each call, so whether the dependencies are shared between
    // repositories depends on how those providers are scoped.
    return provideFilterRepository(dbProvider.get(), appSettingsStoreProvider.get(), dateFormatterProvider.get(), issueTypeListCacheProvider.get(), componentRegistryProvider.get());
  }
}
