/*
 * Wind attribute that converts with kmToMiles and milesToKm, is labelled in mph or km/h, and
 * allows 0 to 999 in both unit systems.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.UnitConverter;
import com.evrinex.bim360.docs.layout.R;

public class WindAttribute extends UnitAttribute {

  public WindAttribute(String value, boolean visible) {
    super(value, visible);
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.WIND;
  }

  @Override
  protected String formatMetric(String metricValue) {
    // Uses the same kmToMiles call as VisibilityAttribute, which suits speeds because km/h and mph
    // differ by the same factor as kilometres and miles.
    return UnitConverter.kmToMiles(Double.parseDouble(metricValue)).toString();
  }

  @Override
  protected String formatImperial(String imperialValue) {
    return UnitConverter.milesToKm(Double.parseDouble(imperialValue)).toString();
  }

  @Override
  protected int getImperialUnitResId() {
    return R.string.num_mph;
  }

  @Override
  protected int getMetricMax() {
    // Equal bounds in both systems give the same 3-character length limit and range, so "999"
    // passes and "1000" fails.
    return 999;
  }

  @Override
  protected int getImperialMax() {
    return 999;
  }

  @Override
  protected int getMetricUnitResId() {
    return R.string.num_kmh;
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
