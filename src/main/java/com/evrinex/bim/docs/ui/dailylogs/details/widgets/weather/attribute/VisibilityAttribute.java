/*
 * Visibility attribute that converts with kmToMiles and milesToKm, uses mile and kilometre labels,
 * and allows 0 to 100 imperial or 0 to 160 metric.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.UnitConverter;
import com.evrinex.bim360.docs.layout.R;

public class VisibilityAttribute extends UnitAttribute {

  public VisibilityAttribute(String value, boolean visible) {
    super(value, visible);
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.VISIBILITY;
  }

  @Override
  protected String formatMetric(String metricValue) {
    return UnitConverter.kmToMiles(Double.parseDouble(metricValue)).toString();
  }

  @Override
  protected String formatImperial(String imperialValue) {
    return UnitConverter.milesToKm(Double.parseDouble(imperialValue)).toString();
  }

  @Override
  protected int getImperialUnitResId() {
    return R.string.num_mile;
  }

  @Override
  protected int getMetricMax() {
    // Both metric bounds give a 3-character limit in isWithinLimits, so "160" passes but "12.5" km
    // fails on length alone.
    return 160;
  }

  @Override
  protected int getImperialMax() {
    return 100;
  }

  @Override
  protected int getMetricUnitResId() {
    return R.string.num_kilometers;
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
