package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import j.a.a;

@SuppressWarnings("unused")
public final class WeatherSettingsStateFactory implements a<WeatherSettingsState> {
  private final a<AppSettingsStore> localProvider;

  private final a<ResourceProvider> preferencesProvider;

  public WeatherSettingsStateFactory(a<AppSettingsStore> localProvider, a<ResourceProvider> preferencesProvider) {
    this.localProvider = localProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WeatherSettingsState get() {
    // Both providers are resolved on every call, not cached in this factory.
    return newInstance(localProvider.get(), preferencesProvider.get());
  }

  public static WeatherSettingsStateFactory create(a<AppSettingsStore> localProvider, a<ResourceProvider> preferencesProvider) {
    return new WeatherSettingsStateFactory(localProvider, preferencesProvider);
  }

  public static WeatherSettingsState newInstance(AppSettingsStore localSettings, ResourceProvider preferences) {
    return new WeatherSettingsState(localSettings, preferences);
  }
}
