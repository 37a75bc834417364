/*
 * Assigns the presenter straight into the spinner's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

public final class WeatherSettingsSpinnerInjector {
  public static void injectPresenter(WeatherSettingsSpinner instance,
      WeatherSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
