/*
 * Assigns WeatherWidgetFragment's three package-visible dependencies directly, with one static
 * setter for each. These must run before the fragment binds data, since its formatting, limit
 * checks and event forwarding all read these fields.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.DateFormatter;

public final class WeatherWidgetFragmentInjector {

  public static void injectDataStore(WeatherWidgetFragment target,
                              AppSettingsStore dataStoreProvider) {
    target.dailyLogSettingsStore = dataStoreProvider;
  }

  public static void injectDateFormatter(WeatherWidgetFragment target,
                                    DateFormatter dateFormatter) {
    target.dateFormatter = dateFormatter;
  }

  public static void injectPresenter(WeatherWidgetFragment target, WeatherWidgetPresenter presenterProvider) {
    target.presenter = presenterProvider;
  }
}
