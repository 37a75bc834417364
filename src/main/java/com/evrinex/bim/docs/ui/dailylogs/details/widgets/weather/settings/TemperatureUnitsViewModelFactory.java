package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import j.a.a;

@SuppressWarnings("unused")
public final class TemperatureUnitsViewModelFactory implements a<TemperatureUnitsViewModel> {
  private final a<ResourceProvider> preferencesProvider;

  private final a<WeatherSettingsState> stateProvider;

  public TemperatureUnitsViewModelFactory(a<ResourceProvider> preferencesProvider,
      a<WeatherSettingsState> stateProvider) {
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TemperatureUnitsViewModel get() {
    return newInstance(preferencesProvider.get(), stateProvider.get());
  }

  public static TemperatureUnitsViewModelFactory create(a<ResourceProvider> preferencesProvider,
      a<WeatherSettingsState> stateProvider) {
    return new TemperatureUnitsViewModelFactory(preferencesProvider, stateProvider);
  }

  public static TemperatureUnitsViewModel newInstance(ResourceProvider preferences,
      WeatherSettingsState state) {
    return new TemperatureUnitsViewModel(preferences, state);
  }
}
