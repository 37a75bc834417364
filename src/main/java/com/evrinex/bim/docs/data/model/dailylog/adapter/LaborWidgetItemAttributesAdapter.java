/*
 * Bridges LaborWidgetItemAttributes to and from database rows.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;

public class LaborWidgetItemAttributesAdapter {

  /**
   * Ignores columnName and reads the whole cursor row.
   */
  public LaborWidgetItemAttributes readFromCursor(Cursor cursor, String columnName) {
    return LaborWidgetItemAttributes.fromCursor(cursor);
  }

  /**
   * Ignores name; putAll copies every attribute column into values, overwriting existing keys.
   */
  public void writeToValues(ContentValues values, String name, LaborWidgetItemAttributes attributes) {
    values.putAll(attributes.toContentValues());
  }
}
