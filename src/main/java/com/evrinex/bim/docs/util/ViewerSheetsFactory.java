/*
 * Builds ViewerSheets objects for dependency injection. Each get() call asks its two providers for
 * a PreferenceAccessor and a GeoRegionStore and passes them to the ViewerSheets constructor,
 * giving a new instance every time.
 */
package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class ViewerSheetsFactory implements Provider<ViewerSheets> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;
  private final Provider<GeoRegionStore> geoRegionStoreProvider;

  public ViewerSheetsFactory(Provider<PreferenceAccessor> preferenceAccessorProvider,
                             Provider<GeoRegionStore> geoRegionStoreProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.geoRegionStoreProvider = geoRegionStoreProvider;
  }

  public static ViewerSheetsFactory create(Provider<PreferenceAccessor> preferenceAccessorProvider,
                                           Provider<GeoRegionStore> geoRegionStoreProvider) {
    return new ViewerSheetsFactory(preferenceAccessorProvider, geoRegionStoreProvider);
  }

  public static ViewerSheets newInstance(PreferenceAccessor dataSource, GeoRegionStore localStore) {
    return new ViewerSheets(dataSource, localStore);
  }

  @Override
  public ViewerSheets get() {
    // Each call builds a new ViewerSheets, whose constructor loads regions at once: it blocks
    // until the first base URL value arrives and starts a new subscription. Calling get() again
    // repeats all of that work.
    return newInstance(preferenceAccessorProvider.get(), geoRegionStoreProvider.get());
  }
}
