/*
 * Bridges NoteWidgetAttributes to and from database rows.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes;

public class NoteWidgetAttributesAdapter {

  /**
   * Ignores columnName and reads the whole cursor row.
   */
  public NoteWidgetAttributes readFromCursor(Cursor cursor, String columnName) {
    return NoteWidgetAttributes.fromCursor(cursor);
  }

  /**
   * Ignores name; putAll copies every attribute column into values, overwriting existing keys.
   */
  public void writeToValues(ContentValues values, String name, NoteWidgetAttributes attributes) {
    values.putAll(attributes.getContentValues());
  }
}
