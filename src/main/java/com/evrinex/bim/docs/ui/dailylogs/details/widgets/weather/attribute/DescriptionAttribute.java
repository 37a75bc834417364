/*
 * A free-text description attribute: multiline, non-numeric and capped at 80 characters. Its
 * isWithinLimits accepts any text, so that check never consults the zero bounds returned here.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;

public class DescriptionAttribute extends AbstractWeatherAttribute {

  public DescriptionAttribute(String value, boolean visible) {
    super(value, visible);
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.DESCRIPTION;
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
  public int getMaxLength() {
    // Raises the input cap from the base 4 characters to 80.
    return 80;
  }

  @Override
  public boolean isMultiline() {
    return true;
  }

  /**
   * Always true, which skips the base Double.parseDouble call that would throw
   * NumberFormatException on ordinary words.
   */
  @Override
  public boolean isWithinLimits(AppSettingsStore appSettingsStore, Context context,
      String newValue) throws NumberFormatException {
    return true;
  }

  @Override
  public boolean isNumeric() {
    return false;
  }

}
