/*
 * Precipitation attribute that plugs the inch and centimetre conversions, labels and bounds into
 * UnitAttribute.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.UnitConverter;
import com.evrinex.bim360.docs.layout.R;

public class PrecipitationAttribute extends UnitAttribute {

  public PrecipitationAttribute(String value, boolean visible) {
    super(value, visible);
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.PRECIPITATION;
  }

  @Override
  protected String formatMetric(String metricValue) {
    // Called from convertToMetric under the metric setting: the typed number goes through
    // cmToInches so that storage stays imperial.
    return UnitConverter.cmToInches(Double.parseDouble(metricValue)).toString();
  }

  @Override
  protected String formatImperial(String imperialValue) {
    // Called from convertToDisplay under the metric setting to show the stored number through
    // inchesToCm.
    return UnitConverter.inchesToCm(Double.parseDouble(imperialValue)).toString();
  }

  @Override
  protected int getImperialUnitResId() {
    return R.string.num_inch;
  }

  @Override
  protected int getMetricMax() {
    // Metric entry allows 0 to 999 and imperial entry 0 to 99. The length check then allows 3 or 2
    // characters, so "12.5" cm and "9.5" in both fail on length.
    return 999;
  }

  @Override
  protected int getImperialMax() {
    return 99;
  }

  @Override
  protected int getMetricUnitResId() {
    return R.string.num_centimetrs;
  }

  @Override
  protected int getMetricMin() {
    return 0;
  }

  @Override
  protected int getImperialMin() {
    return 0;
  }
}
