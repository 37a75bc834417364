/*
 * Provider that builds a WeatherSettingsPresenter from providers of the settings store, the
 * resource provider and the shared state, resolving each one on every get call. The static create
 * and newInstance methods build the factory or a presenter directly. newInstance can reach the
 * package-private presenter constructor because both classes live in the same package.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class WeatherSettingsPresenterFactory implements Provider<WeatherSettingsPresenter> {
  private final Provider<AppSettingsStore> appSettingsStoreProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<WeatherSettingsState> stateProvider;

  public WeatherSettingsPresenterFactory(Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<WeatherSettingsState> stateProvider) {
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public WeatherSettingsPresenter get() {
    // Every call yields a new presenter. Whether it shares its state with the unit dialogs depends
    // on what stateProvider returns.
    return newInstance(appSettingsStoreProvider.get(), resourceProviderProvider.get(), stateProvider.get());
  }

  public static WeatherSettingsPresenterFactory create(Provider<AppSettingsStore> appSettingsStoreProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<WeatherSettingsState> stateProvider) {
    return new WeatherSettingsPresenterFactory(appSettingsStoreProvider, resourceProviderProvider, stateProvider);
  }

  public static WeatherSettingsPresenter newInstance(AppSettingsStore localSettings,
      ResourceProvider resourceProvider, WeatherSettingsState state) {
    return new WeatherSettingsPresenter(localSettings, resourceProvider, state);
  }
}
