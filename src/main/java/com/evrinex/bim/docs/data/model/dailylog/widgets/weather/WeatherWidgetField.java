package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

/**
 * Lists the editable weather fields. Each one carries the kind of input it accepts: free text
 * (STRING) or a number (DOUBLE).
 */
public enum WeatherWidgetField {
  DESCRIPTION(InputType.STRING),
  HIGHEST_TEMPERATURE(InputType.DOUBLE),
  LOWEST_TEMPERATURE(InputType.DOUBLE),
  WIND(InputType.DOUBLE),
  PRECIPITATION(InputType.DOUBLE),
  VISIBILITY(InputType.DOUBLE),
  HUMIDITY(InputType.DOUBLE),
  LOCATION(InputType.STRING),
  NOTE(InputType.STRING);

  private final InputType mInputType;

  WeatherWidgetField(InputType inputType) {
    mInputType = inputType;
  }

  public InputType getInputType() {
    return mInputType;
  }

  public enum InputType {
    STRING,
    DOUBLE
  }
}
