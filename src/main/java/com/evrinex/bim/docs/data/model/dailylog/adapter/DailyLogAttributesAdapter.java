package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;

/**
 * Standard converter from {@link DailyLogAttributes} to {@link ContentValues}
 * and vice versa via {@link Cursor}.
 */
public class DailyLogAttributesAdapter {

  /**
   * The column name is ignored; all attribute fields are read from the cursor's own columns.
   */
  public DailyLogAttributes readFromCursor(Cursor cursor, String columnName) {
    return DailyLogAttributes.fromCursor(cursor);
  }

  /**
   * The name is ignored; every attribute column is merged into values, overwriting keys that
   * already exist.
   */
  public void writeToValues(ContentValues values, String name, DailyLogAttributes attributes) {
    values.putAll(attributes.toContentValues());
  }

}
