/*
 * Base for measured attributes that store imperial numbers. When the measurement setting read
 * through UnitConverter is KILOMETERS_AND_CENTIMETERS, values convert in both directions through
 * the subclass hooks formatMetric and formatImperial. Limits and the unit label are chosen per
 * setting from the subclass getters, and any other setting uses the imperial side. Each call reads
 * the setting again, so a change applies on the next call.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.UnitConverter;

public abstract class UnitAttribute extends AbstractWeatherAttribute {

  public UnitAttribute(String value, boolean visible) {
    super(value, visible);
  }

  @Override
  protected String convertToMetric(AppSettingsStore appSettingsStore, Context context,
      String imperialValue) {
    // Typed text is converted for storage only under the metric setting. The subclass parse throws
    // NumberFormatException on non-numeric text.
    switch (UnitConverter.measurementUnitOf(appSettingsStore, context)) {
      case KILOMETERS_AND_CENTIMETERS:
        return formatMetric(imperialValue);
      default:
        return imperialValue;
    }
  }

  @Override
  protected String convertToDisplay(AppSettingsStore appSettingsStore, Context context,
      String imperialValue) {
    // Under the metric setting the stored value goes through formatImperial for display; otherwise
    // it is shown as stored.
    switch (UnitConverter.measurementUnitOf(appSettingsStore, context)) {
      case KILOMETERS_AND_CENTIMETERS:
        return formatImperial(imperialValue);
      default:
        return imperialValue;
    }
  }

  @Override
  protected int getMaxValue(AppSettingsStore appSettingsStore, Context context) {
    // The imperial case and the default both use getImperialMax, so an unlisted setting gets the
    // imperial bounds.
    switch (UnitConverter.measurementUnitOf(appSettingsStore, context)) {
      case MILES_AND_INCHES:
        return getImperialMax();
      case KILOMETERS_AND_CENTIMETERS:
        return getMetricMax();
      default:
        return getImperialMax();
    }
  }

  @Override
  protected int getMinValue(AppSettingsStore appSettingsStore, Context context) {
    switch (UnitConverter.measurementUnitOf(appSettingsStore, context)) {
      case MILES_AND_INCHES:
        return getImperialMin();
      case KILOMETERS_AND_CENTIMETERS:
        return getMetricMin();
      default:
        return getImperialMin();
    }
  }

  @Override
  protected int getUnitResId(AppSettingsStore appSettingsStore, @NonNull Context context) {
    switch (UnitConverter.measurementUnitOf(appSettingsStore, context)) {
      case MILES_AND_INCHES:
        return getImperialUnitResId();
      case KILOMETERS_AND_CENTIMETERS:
        return getMetricUnitResId();
      default:
        return getImperialUnitResId();
    }
  }

  /**
   * Converts a stored imperial value into the number to display under the metric setting.
   */
  protected abstract String formatImperial(String imperialValue);

  /**
   * Takes a metric input and returns it converted to imperial for storage.
   */
  protected abstract String formatMetric(String metricValue);

  protected abstract int getImperialMax();

  protected abstract int getImperialMin();

  protected abstract int getImperialUnitResId();

  protected abstract int getMetricMax();

  protected abstract int getMetricMin();

  protected abstract int getMetricUnitResId();
}
