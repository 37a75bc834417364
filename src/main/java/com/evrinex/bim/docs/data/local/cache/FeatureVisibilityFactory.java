/*
 * Injector-facing factory for FeatureVisibility. get resolves a DatabaseHelper, an
 * AppSettingsStore and a GeoRegionStore from the wrapped providers and forwards them, in that
 * order, to newInstance, which calls the FeatureVisibility constructor. create is the static way
 * to wrap the providers.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

/*
 * Factory for FeatureVisibility cache
 */
public final class FeatureVisibilityFactory implements Provider<FeatureVisibility> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<AppSettingsStore> storeProvider;
  private final Provider<GeoRegionStore> geoRegionStoreProvider;

  public FeatureVisibilityFactory(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider, Provider<GeoRegionStore> geoRegionStoreProvider) {
    this.dbProvider = dbProvider;
    this.storeProvider = storeProvider;
    this.geoRegionStoreProvider = geoRegionStoreProvider;
  }

  public static FeatureVisibilityFactory create(Provider<DatabaseHelper> dbProvider, Provider<AppSettingsStore> storeProvider, Provider<GeoRegionStore> geoRegionStoreProvider) {
    return new FeatureVisibilityFactory(dbProvider, storeProvider, geoRegionStoreProvider);
  }

  /**
   * Builds directly from ready objects, bypassing the providers.
   */
  public static FeatureVisibility newInstance(DatabaseHelper databaseHelper, AppSettingsStore localStore, GeoRegionStore geoRegionStore) {
    return new FeatureVisibility(databaseHelper, localStore, geoRegionStore);
  }

  @Override
  public FeatureVisibility get() {
    // A new FeatureVisibility, with its own flag subjects, is built on every call; the factory
    // keeps no instance.
    return newInstance(dbProvider.get(), storeProvider.get(), geoRegionStoreProvider.get());
  }
}
