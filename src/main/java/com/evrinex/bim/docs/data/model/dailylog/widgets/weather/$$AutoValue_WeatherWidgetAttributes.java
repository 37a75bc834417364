/*
 * Turns a WeatherWidgetAttributes into ContentValues for a database write, with one entry per
 * field under the column names that createFromCursor reads.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.content.ContentValues;

abstract class $$AutoValue_WeatherWidgetAttributes extends $$$AutoValue_WeatherWidgetAttributes {

  $$AutoValue_WeatherWidgetAttributes(
      int index,
      String title,
      String location,
      String description,
      Double highestTemperature,
      String highestTemperatureTime,
      Double lowestTemperature,
      String lowestTemperatureTime,
      Double visibility,
      Double humidity,
      Double wind,
      Double precipitation,
      String notes,
      String provider) {
    super(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
  }

  @Override
  public ContentValues getContentValues() {
    // The capacity of 14 matches the fourteen keys put below. Null values are put as null entries
    // rather than left out, so every column is named in the write.
    ContentValues values = new ContentValues(14);

    // index is stored under idx, the required column in createFromCursor; put boxes the int.
    values.put("idx", getIndex());

    values.put("title", getTitle());

    values.put("location", getLocation());

    values.put("description", getDescription());

    values.put("highest_temperature", getHighestTemperature());

    values.put("highest_temperature_time", getHighestTemperatureTime());

    values.put("lowest_temperature", getLowestTemperature());

    values.put("lowest_temperature_time", getLowestTemperatureTime());

    values.put("visibility", getVisibility());

    values.put("humidity", getHumidity());

    values.put("wind", getWind());

    values.put("precipitation", getPrecipitation());

    values.put("notes", getNotes());

    values.put("provider", getProvider());

    return values;
  }
}
