package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import j.a.a;

@SuppressWarnings("unused")
public final class WeatherSettingsPresenterFactory implements a<WeatherSettingsPresenter> {
  private final a<AppSettingsStore> localProvider;

  private final a<ResourceProvider> preferencesProvider;

  private final a<WeatherSettingsState> stateProvider;

  public WeatherSettingsPresenterFactory(a<AppSettingsStore> localProvider,
      a<ResourceProvider> preferencesProvider, a<WeatherSettingsState> stateProvider) {
    this.localProvider = localProvider;
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public WeatherSettingsPresenter get() {
    return newInstance(localProvider.get(), preferencesProvider.get(), stateProvider.get());
  }

  public static WeatherSettingsPresenterFactory create(a<AppSettingsStore> localProvider,
      a<ResourceProvider> preferencesProvider, a<WeatherSettingsState> stateProvider) {
    return new WeatherSettingsPresenterFactory(localProvider, preferencesProvider, stateProvider);
  }

  public static WeatherSettingsPresenter newInstance(AppSettingsStore localSettings,
      ResourceProvider preferences, WeatherSettingsState state) {
    return new WeatherSettingsPresenter(localSettings, preferences, state);
  }
}
