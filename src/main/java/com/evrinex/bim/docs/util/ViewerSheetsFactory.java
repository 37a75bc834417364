package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

/**
 * Provider that builds a new ViewerSheets on every get call; each instance blocks on the base URL
 * and subscribes to region changes.
 */
public final class ViewerSheetsFactory implements Provider<ViewerSheets> {
  private final Provider<PreferenceAccessor> dataSourceProvider;
  private final Provider<GeoRegionStore> localStoreProvider;

  public ViewerSheetsFactory(Provider<PreferenceAccessor> dataSourceProvider,
                             Provider<GeoRegionStore> localStoreProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localStoreProvider = localStoreProvider;
  }

  public static ViewerSheetsFactory create(Provider<PreferenceAccessor> dataSourceProvider,
                                           Provider<GeoRegionStore> localStoreProvider) {
    return new ViewerSheetsFactory(dataSourceProvider, localStoreProvider);
  }

  public static ViewerSheets newInstance(PreferenceAccessor dataSource, GeoRegionStore localStore) {
    return new ViewerSheets(dataSource, localStore);
  }

  @Override
  public ViewerSheets get() {
    // Dependencies are fetched from their providers on each call, not cached.
    return newInstance(dataSourceProvider.get(), localStoreProvider.get());
  }
}
