/*
 * Adds a cursor factory that reads one callout entity from the cursor's current row by column
 * name.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.database.Cursor;

abstract class $$$AutoValue_CalloutEntity extends $$$$AutoValue_CalloutEntity {

  $$$AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    super(
        fileUrn,
        calloutsData);
  }

  /**
   * If a column is missing, getColumnIndexOrThrow throws before any object is built.
   */
  static AutoValue_CalloutEntity createFromCursor(Cursor cursor) {
    String fileUrn = cursor.getString(cursor.getColumnIndexOrThrow("file_urn"));
    String calloutsData = cursor.getString(cursor.getColumnIndexOrThrow("callouts_data"));
    return new AutoValue_CalloutEntity(fileUrn, calloutsData);
  }
}
