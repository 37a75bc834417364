package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import j.a.a;

@SuppressWarnings("unused")
public final class MeasurementUnitsViewModelFactory implements a<MeasurementUnitsViewModel> {
  private final a<ResourceProvider> preferencesProvider;

  private final a<WeatherSettingsState> stateProvider;

  public MeasurementUnitsViewModelFactory(a<ResourceProvider> preferencesProvider,
      a<WeatherSettingsState> stateProvider) {
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MeasurementUnitsViewModel get() {
    return newInstance(preferencesProvider.get(), stateProvider.get());
  }

  public static MeasurementUnitsViewModelFactory create(a<ResourceProvider> preferencesProvider,
      a<WeatherSettingsState> stateProvider) {
    return new MeasurementUnitsViewModelFactory(preferencesProvider, stateProvider);
  }

  public static MeasurementUnitsViewModel newInstance(ResourceProvider preferences,
      WeatherSettingsState state) {
    return new MeasurementUnitsViewModel(preferences, state);
  }
}
