/*
 * Humidity attribute with fixed bounds of 0 to 100 under any unit setting. It uses the percentage
 * format string and keeps the base convert methods, which return the value unchanged.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim360.docs.layout.R;

public class HumidityAttribute extends AbstractWeatherAttribute {

  public HumidityAttribute(String value, boolean visible) {
    super(value, visible);
  }

  /**
   * With max "100" and min "0", isWithinLimits allows at most 3 characters, so "99.5" is rejected
   * on length even though it is in range.
   */
  @Override
  protected int getMaxValue(AppSettingsStore appSettingsStore, Context context) {
    return 100;
  }

  @Override
  protected int getMinValue(AppSettingsStore appSettingsStore, Context context) {
    return 0;
  }

  @Override
  protected int getUnitResId(AppSettingsStore appSettingsStore, @NonNull Context context) {
    return R.string.num_percentage;
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.HUMIDITY;
  }

}
