package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MeasurementUnitsViewModelFactory implements Provider<MeasurementUnitsViewModel> {
  private final Provider<ResourceProvider> preferencesProvider;

  private final Provider<WeatherSettingsState> stateProvider;

  public MeasurementUnitsViewModelFactory(Provider<ResourceProvider> preferencesProvider,
      Provider<WeatherSettingsState> stateProvider) {
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MeasurementUnitsViewModel get() {
    return newInstance(preferencesProvider.get(), stateProvider.get());
  }

  public static MeasurementUnitsViewModelFactory create(Provider<ResourceProvider> preferencesProvider,
      Provider<WeatherSettingsState> stateProvider) {
    return new MeasurementUnitsViewModelFactory(preferencesProvider, stateProvider);
  }

  public static MeasurementUnitsViewModel newInstance(ResourceProvider preferences,
      WeatherSettingsState state) {
    return new MeasurementUnitsViewModel(preferences, state);
  }
}
