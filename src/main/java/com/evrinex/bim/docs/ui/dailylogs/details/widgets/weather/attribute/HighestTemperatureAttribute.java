/*
 * Highest-temperature attribute that takes its conversion, limits and time label from
 * AbstractTemperatureAttribute and only reports the HIGHEST_TEMPERATURE field.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;

public class HighestTemperatureAttribute extends AbstractTemperatureAttribute {

  public HighestTemperatureAttribute(String value, String time, boolean visible) {
    super(value, time, visible);
  }

  @Override
  public WeatherWidgetField getType() {
    return WeatherWidgetField.HIGHEST_TEMPERATURE;
  }

}
