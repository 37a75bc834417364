/*
 * Temperature attributes hold the stored reading as a string and check the user's temperature unit
 * through UnitConverter on every call. From that unit they convert values for display, turn typed
 * values back for storage, and pick the limits and the unit label. Display values are rounded to
 * whole numbers. A separate time string becomes an "at time" label through TimeLabeled.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DateFormatter.DateFormatType;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.UnitConverter;
import com.evrinex.bim360.docs.layout.R;

public abstract class AbstractTemperatureAttribute extends AbstractWeatherAttribute implements
    TimeLabeled {

  /**
   * Set once by the constructor and read only by formatTime.
   */
  private String time;

  public AbstractTemperatureAttribute(String value, String time, boolean visible) {
    super(value, visible);
    this.time = time;
  }

  @Override
  public String formatTime(@NonNull Context context, DateFormatter dateFormatter) {
    // A null or empty time gives the not-available label, and the date formatter is not called.
    if (AppUtils.isNullOrEmpty(time)) {
      return context.getString(getEmptyLabelResId());
    } else {
      return context
          .getString(R.string.at_time, dateFormatter.formatServerDate(DateFormatType.HMA, time));
    }
  }

  private int getEmptyLabelResId() {
    return R.string.na;
  }

  @Override
  protected String convertToMetric(AppSettingsStore appSettingsStore, Context context,
      String fahrenheitValue) {
    // Under the Celsius setting, typed text is parsed and passed through celsiusToFahrenheit
    // before storage. Any other unit keeps the text as typed. Non-numeric text throws
    // NumberFormatException.
    switch (UnitConverter.temperatureUnitOf(appSettingsStore, context)) {
      case CELSIUS:
        return UnitConverter.celsiusToFahrenheit(Double.parseDouble(fahrenheitValue)).toString();
      default:
        return fahrenheitValue;
    }
  }

  @Override
  protected String convertToDisplay(AppSettingsStore appSettingsStore, Context context,
      String fahrenheitValue) {
    // Mirror of convertToMetric: the stored string goes through fahrenheitToCelsius only under the
    // Celsius setting.
    switch (UnitConverter.temperatureUnitOf(appSettingsStore, context)) {
      case CELSIUS:
        return UnitConverter.fahrenheitToCelsius(Double.parseDouble(fahrenheitValue)).toString();
      default:
        return fahrenheitValue;
    }
  }

  @Override
  protected int getMaxValue(AppSettingsStore appSettingsStore, Context context) {
    // These bounds feed isWithinLimits, which allows as many characters as the longer bound. For
    // example, under Celsius the longer of "100" and "-273" has 4 characters, so "-12.5" fails on
    // length alone.
    switch (UnitConverter.temperatureUnitOf(appSettingsStore, context)) {
      case FAHRENHEIT:
        return 212;
      case CELSIUS:
        return 100;
      default:
        return -459;
    }
  }

  @Override
  protected int getMinValue(AppSettingsStore appSettingsStore, Context context) {
    switch (UnitConverter.temperatureUnitOf(appSettingsStore, context)) {
      case CELSIUS:
        return -273;
      case FAHRENHEIT:
      default:
        return -459;
    }
  }

  @Override
  protected int getUnitResId(AppSettingsStore appSettingsStore, @NonNull Context context) {
    switch (UnitConverter.temperatureUnitOf(appSettingsStore, context)) {
      case FAHRENHEIT:
        return R.string.num_degree_fahrenheit;
      case CELSIUS:
      default:
        return R.string.num_degree_celsius;
    }
  }

  @Override
  protected String formatNumber(String input) {
    // Math.round on a float rounds halves toward positive infinity, so "21.5" shows 22 and "-2.5"
    // shows -2.
    return Integer.valueOf(
        Math.round(Float.valueOf(Float.parseFloat(input))))
        .toString();
  }

  @Override
  public boolean isOptionalValue() {
    // Marks temperature as optional, where the base class returns false.
    return true;
  }

}
