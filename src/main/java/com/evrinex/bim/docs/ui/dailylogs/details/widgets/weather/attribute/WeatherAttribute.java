/*
 * Common contract for one weather widget field. It covers visibility and type; editing hints for
 * length, multiline, numeric and optional input; display and formatted text under the unit
 * settings; and the checks and normalization applied to a value the user types.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;

public interface WeatherAttribute {
  boolean isOptionalValue();

  String getFormattedValue(AppSettingsStore appSettingsStore, @NonNull Context context);

  boolean isVisible();

  int getMaxLength();

  String getDisplayText(AppSettingsStore appSettingsStore, @NonNull Context context);

  boolean isMultiline();

  WeatherWidgetField getType();

  boolean isNumeric();

  /**
   * Implementations that parse the value as a number throw NumberFormatException on non-numeric
   * input.
   */
  boolean isWithinLimits(AppSettingsStore appSettingsStore, Context context, String newValue)
      throws NumberFormatException;

  String normalizeInput(AppSettingsStore appSettingsStore, Context context, String valueToFormat);

  boolean isValidUpdate(AppSettingsStore appSettingsStore, @NonNull Context context,
      String newValue);
}
