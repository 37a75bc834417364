/*
 * Bridges LaborWidgetAttributes to and from database rows.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetAttributes;

public class LaborWidgetAttributesAdapter {

  /**
   * Ignores columnName and reads the whole cursor row.
   */
  public LaborWidgetAttributes readFromCursor(Cursor cursor, String columnName) {
    return LaborWidgetAttributes.fromCursor(cursor);
  }

  /**
   * Ignores name; putAll copies every attribute column into values, overwriting existing keys.
   */
  public void writeToValues(ContentValues values, String name, LaborWidgetAttributes attributes) {
    values.putAll(attributes.getContentValues());
  }
}
