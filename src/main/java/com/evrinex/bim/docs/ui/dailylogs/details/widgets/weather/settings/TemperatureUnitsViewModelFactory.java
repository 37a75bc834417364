/*
 * Provider that builds a TemperatureUnitsViewModel from providers of a resource provider and the
 * weather settings state. It resolves both providers on every get call, so whether the state is
 * shared depends on the providers passed in. The static create and newInstance methods build the
 * factory or a view model directly.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class TemperatureUnitsViewModelFactory implements Provider<TemperatureUnitsViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<WeatherSettingsState> stateProvider;

  public TemperatureUnitsViewModelFactory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<WeatherSettingsState> stateProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TemperatureUnitsViewModel get() {
    // Each call constructs a new view model, whose option labels are resolved from resources at
    // that moment.
    return newInstance(resourceProviderProvider.get(), stateProvider.get());
  }

  public static TemperatureUnitsViewModelFactory create(Provider<ResourceProvider> resourceProviderProvider,
      Provider<WeatherSettingsState> stateProvider) {
    return new TemperatureUnitsViewModelFactory(resourceProviderProvider, stateProvider);
  }

  public static TemperatureUnitsViewModel newInstance(ResourceProvider resourceProvider,
      WeatherSettingsState state) {
    return new TemperatureUnitsViewModel(resourceProvider, state);
  }
}
