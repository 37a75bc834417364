package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.injection.ComponentRegistry;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Builds a fresh IssueFilterRepository on each get(), pulling every dependency from its provider
 * at that moment.
 */
public final class ProviderFactory implements Provider<IssueFilterRepository> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<AppSettingsStore> localStoreProvider;
  private final Provider<DateFormatter> utilsProvider;
  private final Provider<IssueTypeListCache> settingsProvider;
  private final Provider<ComponentRegistry> networkProvider;

  public ProviderFactory(Provider<DatabaseHelper> dbProvider,
                                       Provider<AppSettingsStore> localStoreProvider,
                                       Provider<DateFormatter> utilsProvider, Provider<IssueTypeListCache> settingsProvider, Provider<ComponentRegistry> networkProvider) {
    this.dbProvider = dbProvider;
    this.localStoreProvider = localStoreProvider;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static ProviderFactory create(Provider<DatabaseHelper> dbProvider,
                                                                      Provider<AppSettingsStore> localStoreProvider,
                                                                      Provider<DateFormatter> utilsProvider, Provider<IssueTypeListCache> settingsProvider, Provider<ComponentRegistry> networkProvider) {
    return new ProviderFactory(dbProvider, localStoreProvider, utilsProvider, settingsProvider, networkProvider);
  }

  /**
   * Argument order must match the IssueFilterRepository constructor; the parameter names here do
   * not describe the types they carry.
   */
  public static IssueFilterRepository provideFilterRepository(DatabaseHelper dbProvider, AppSettingsStore localStoreProvider, DateFormatter utilsProvider, IssueTypeListCache settingsProvider, ComponentRegistry networkProvider) {
    return new IssueFilterRepository(dbProvider, localStoreProvider, utilsProvider, settingsProvider, networkProvider);
  }

  @Override
  public IssueFilterRepository get() {
    // Each provider is resolved on every call, so whether instances are shared depends on those
    // providers, not on this factory.
    return provideFilterRepository(dbProvider.get(), localStoreProvider.get(), utilsProvider.get(), settingsProvider.get(), networkProvider.get());
  }
}
