/*
 * Bridges WeatherWidgetAttributes to and from database rows.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;

public class WeatherWidgetAttributesAdapter {

  /**
   * Ignores columnName and reads the whole cursor row.
   */
  public WeatherWidgetAttributes readFromCursor(Cursor cursor, String columnName) {
    return WeatherWidgetAttributes.fromCursor(cursor);
  }

  /**
   * Ignores name; putAll copies every attribute column into values, overwriting existing keys.
   */
  public void writeToValues(ContentValues values, String name, WeatherWidgetAttributes attributes) {
    values.putAll(attributes.getContentValues());
  }
}
