/*
 * Turns a labor widget's index and title into the ContentValues columns "idx" and "title" for a
 * database write, while the superclass holds the fields.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

abstract class $$AutoValue_LaborWidgetAttributes extends $$$AutoValue_LaborWidgetAttributes {

  $$AutoValue_LaborWidgetAttributes(
      int index,
      String title) {
    super(index, title);
  }

  @Override
  public ContentValues getContentValues() {
    // A capacity of 2 fits the two columns put below. A null title is stored as a null column.
    ContentValues values = new ContentValues(2);
    values.put("idx", getIndex());
    values.put("title", getTitle());
    return values;
  }

}
