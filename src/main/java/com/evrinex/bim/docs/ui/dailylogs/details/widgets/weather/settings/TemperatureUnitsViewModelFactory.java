package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class TemperatureUnitsViewModelFactory implements Provider<TemperatureUnitsViewModel> {
  private final Provider<ResourceProvider> preferencesProvider;

  private final Provider<WeatherSettingsState> stateProvider;

  public TemperatureUnitsViewModelFactory(Provider<ResourceProvider> preferencesProvider,
      Provider<WeatherSettingsState> stateProvider) {
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TemperatureUnitsViewModel get() {
    return newInstance(preferencesProvider.get(), stateProvider.get());
  }

  public static TemperatureUnitsViewModelFactory create(Provider<ResourceProvider> preferencesProvider,
      Provider<WeatherSettingsState> stateProvider) {
    return new TemperatureUnitsViewModelFactory(preferencesProvider, stateProvider);
  }

  public static TemperatureUnitsViewModel newInstance(ResourceProvider preferences,
      WeatherSettingsState state) {
    return new TemperatureUnitsViewModel(preferences, state);
  }
}
