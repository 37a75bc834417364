/*
 * Provider that builds a WeatherSettingsState from the settings store and the resource provider,
 * resolving both on each get call. The static create and newInstance methods build the factory or
 * a state directly.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class WeatherSettingsStateFactory implements Provider<WeatherSettingsState> {
  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public WeatherSettingsStateFactory(Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public WeatherSettingsState get() {
    // Each call returns a new state with its own event stream and selections. Callers share events
    // only if they hold the same instance, not separate get results.
    return newInstance(appSettingsStoreProvider.get(), resourceProviderProvider.get());
  }

  public static WeatherSettingsStateFactory create(Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new WeatherSettingsStateFactory(appSettingsStoreProvider, resourceProviderProvider);
  }

  public static WeatherSettingsState newInstance(AppSettingsStore localSettings, ResourceProvider resourceProvider) {
    return new WeatherSettingsState(localSettings, resourceProvider);
  }
}
