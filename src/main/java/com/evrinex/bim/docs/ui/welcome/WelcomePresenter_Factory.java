/*
 * A Provider that creates a new WelcomePresenter on each get from the current GeoRegionStore and
 * ScreenListener; create wraps the two providers, and newInstance is the plain constructor call.
 */
package com.evrinex.bim.docs.ui.welcome;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.injection.ScreenListener;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Provider<WelcomePresenter> {
  private final Provider<GeoRegionStore> geoRegionStoreProvider;

  private final Provider<ScreenListener> screenListenerProvider;

  public WelcomePresenter_Factory(
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<ScreenListener> screenListenerProvider) {
    this.geoRegionStoreProvider = geoRegionStoreProvider;
    this.screenListenerProvider = screenListenerProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The presenter reads the stored region in its constructor, so each get starts from whatever
    // region is stored at that moment.
    return newInstance(geoRegionStoreProvider.get(), screenListenerProvider.get());
  }

  public static WelcomePresenter_Factory create(
      Provider<GeoRegionStore> geoRegionStoreProvider,
      Provider<ScreenListener> screenListenerProvider) {
    return new WelcomePresenter_Factory(geoRegionStoreProvider, screenListenerProvider);
  }

  public static WelcomePresenter newInstance(GeoRegionStore geoRegionStore,
      ScreenListener screenListener) {
    return new WelcomePresenter(geoRegionStore, screenListener);
  }
}
