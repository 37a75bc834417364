/*
 * Free-text note attribute: multiline, non-numeric and capped at 1000 characters. Its limit check
 * accepts any input, so the zero bounds and zero unit id below are not consulted by that check.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;

public class NoteAttribute extends AbstractWeatherAttribute {

  public NoteAttribute(String value, boolean visible) {
    super(value, visible);
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.NOTE;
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
    // The largest cap among these attributes: 1000 here, against 80 for descriptions and the base
    // 4.
    return 1000;
  }

  @Override
  public boolean isMultiline() {
    return true;
  }

  @Override
  public boolean isWithinLimits(AppSettingsStore appSettingsStore, Context context,
      String newValue) throws NumberFormatException {
    // Always true, so Double.parseDouble in the base check never runs on note text.
    return true;
  }

  @Override
  public boolean isNumeric() {
    return false;
  }

}
