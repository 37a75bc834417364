/*
 * Lowest-temperature attribute that takes its conversion, limits and time label from
 * AbstractTemperatureAttribute and only reports the LOWEST_TEMPERATURE field.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;

public class LowestTemperatureAttribute extends AbstractTemperatureAttribute {

  public LowestTemperatureAttribute(String value, String time, boolean visible) {
    super(value, time, visible);
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.LOWEST_TEMPERATURE;
  }

}
