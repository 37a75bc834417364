/*
 * Location attribute that is always built as not visible. It carries a showCoordinates flag that
 * callers read through getShowCoordinates.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;

public class LocationAttribute extends AbstractWeatherAttribute {

  /**
   * Set only by the constructor; nothing here reads it except the getter.
   */
  private boolean showCoordinates;

  public LocationAttribute(String value, boolean showCoordinates) {
    // Passes false for visibility whatever the caller wants, so isVisible always returns false for
    // locations.
    super(value, false);
    this.showCoordinates = showCoordinates;
  }

  public boolean getShowCoordinates() {
    return showCoordinates;
  }

  @Override
  protected int getMaxValue(AppSettingsStore appSettingsStore, Context context) {
    return 0;
  }

  @Override
  protected int getMinValue(AppSettingsStore appSettingsStore, Context context) {
    return 0;
  }

  @Override
  protected int getUnitResId(AppSettingsStore appSettingsStore, @NonNull Context context) {
    return 0;
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.LOCATION;
  }

  /**
   * Non-numeric, while getMaxLength stays at the base value of 4.
   */
  @Override
  public boolean isNumeric() {
    return false;
  }

}
