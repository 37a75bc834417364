package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class WeatherSettingsPresenterFactory implements Provider<WeatherSettingsPresenter> {
  private final Provider<AppSettingsStore> localProvider;

  private final Provider<ResourceProvider> preferencesProvider;

  private final Provider<WeatherSettingsState> stateProvider;

  public WeatherSettingsPresenterFactory(Provider<AppSettingsStore> localProvider,
      Provider<ResourceProvider> preferencesProvider, Provider<WeatherSettingsState> stateProvider) {
    this.localProvider = localProvider;
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public WeatherSettingsPresenter get() {
    return newInstance(localProvider.get(), preferencesProvider.get(), stateProvider.get());
  }

  public static WeatherSettingsPresenterFactory create(Provider<AppSettingsStore> localProvider,
      Provider<ResourceProvider> preferencesProvider, Provider<WeatherSettingsState> stateProvider) {
    return new WeatherSettingsPresenterFactory(localProvider, preferencesProvider, stateProvider);
  }

  public static WeatherSettingsPresenter newInstance(AppSettingsStore localSettings,
      ResourceProvider preferences, WeatherSettingsState state) {
    return new WeatherSettingsPresenter(localSettings, preferences, state);
  }
}
