package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class WeatherSettingsStateFactory implements Provider<WeatherSettingsState> {
  private final Provider<AppSettingsStore> localProvider;

  private final Provider<ResourceProvider> preferencesProvider;

  public WeatherSettingsStateFactory(Provider<AppSettingsStore> localProvider, Provider<ResourceProvider> preferencesProvider) {
    this.localProvider = localProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WeatherSettingsState get() {
    // Both providers are resolved on every call, not cached in this factory.
    return newInstance(localProvider.get(), preferencesProvider.get());
  }

  public static WeatherSettingsStateFactory create(Provider<AppSettingsStore> localProvider, Provider<ResourceProvider> preferencesProvider) {
    return new WeatherSettingsStateFactory(localProvider, preferencesProvider);
  }

  public static WeatherSettingsState newInstance(AppSettingsStore localSettings, ResourceProvider preferences) {
    return new WeatherSettingsState(localSettings, preferences);
  }
}
