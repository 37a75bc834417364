/*
 * Rebuilds a WeatherWidgetAttributes from the current row of a database cursor; its constructor
 * only passes its arguments up unchanged. idx is the one required column. Every other value is
 * read by its snake_case column name and becomes null when that column is absent or holds SQL
 * NULL.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.database.Cursor;

abstract class $$$AutoValue_WeatherWidgetAttributes extends $$$$AutoValue_WeatherWidgetAttributes {

  $$$AutoValue_WeatherWidgetAttributes(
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


  /**
   * Reads the row the cursor is already positioned on; the caller must position it, because this
   * method never moves it. A missing idx column makes getColumnIndexOrThrow throw
   * IllegalArgumentException, whereas a missing optional column is tolerated. For example, a row
   * with highest_temperature 21.5 and no wind column yields highestTemperature 21.5 and wind null.
   */
  static AutoValue_WeatherWidgetAttributes createFromCursor(
      Cursor cursor) {
    int columnIndex;
    int indexColumnIndex = cursor.getColumnIndexOrThrow("idx");
    int index = cursor.getInt(indexColumnIndex);

    // columnIndex is reused for every optional value. getColumnIndex gives -1 for an unknown name,
    // and the isNull check makes a SQL NULL come back as null rather than whatever getString or
    // getDouble would return for it.
    String title;
    columnIndex = cursor.getColumnIndex("title");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      title = cursor.getString(columnIndex);
    } else {
      title = null;
    }

    String location;
    columnIndex = cursor.getColumnIndex("location");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      location = cursor.getString(columnIndex);
    } else {
      location = null;
    }

    String description;
    columnIndex = cursor.getColumnIndex("description");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      description = cursor.getString(columnIndex);
    } else {
      description = null;
    }

    // getDouble returns a primitive, which is boxed into the Double only when the column has a
    // value.
    Double highestTemperature;
    columnIndex = cursor.getColumnIndex("highest_temperature");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      highestTemperature = cursor.getDouble(columnIndex);
    } else {
      highestTemperature = null;
    }

    String highestTemperatureTime;
    columnIndex = cursor.getColumnIndex("highest_temperature_time");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      highestTemperatureTime = cursor.getString(columnIndex);
    } else {
      highestTemperatureTime = null;
    }

    Double lowestTemperature;
    columnIndex = cursor.getColumnIndex("lowest_temperature");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      lowestTemperature = cursor.getDouble(columnIndex);
    } else {
      lowestTemperature = null;
    }

    String lowestTemperatureTime;
    columnIndex = cursor.getColumnIndex("lowest_temperature_time");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      lowestTemperatureTime = cursor.getString(columnIndex);
    } else {
      lowestTemperatureTime = null;
    }

    Double visibility;
    columnIndex = cursor.getColumnIndex("visibility");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      visibility = cursor.getDouble(columnIndex);
    } else {
      visibility = null;
    }

    Double humidity;
    columnIndex = cursor.getColumnIndex("humidity");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      humidity = cursor.getDouble(columnIndex);
    } else {
      humidity = null;
    }

    Double wind;
    columnIndex = cursor.getColumnIndex("wind");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      wind = cursor.getDouble(columnIndex);
    } else {
      wind = null;
    }

    Double precipitation;
    columnIndex = cursor.getColumnIndex("precipitation");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      precipitation = cursor.getDouble(columnIndex);
    } else {
      precipitation = null;
    }

    String notes;
    columnIndex = cursor.getColumnIndex("notes");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      notes = cursor.getString(columnIndex);
    } else {
      notes = null;
    }

    String provider;
    columnIndex = cursor.getColumnIndex("provider");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      provider = cursor.getString(columnIndex);
    } else {
      provider = null;
    }

    // The column names read here match the keys written by getContentValues. Values therefore
    // survive a write and a read back, with null stored as SQL NULL and returned as null.
    return new AutoValue_WeatherWidgetAttributes(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
  }
}
