/*
 * Reads a ResourceUrns value from the svg and screencapture columns of the current Cursor row, the
 * keys toContentValues writes.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.database.Cursor;

abstract class $$$AutoValue_ResourceUrns extends $$$$AutoValue_ResourceUrns {

  $$$AutoValue_ResourceUrns(
          String svg,
          String screenCapture) {
    super(svg, screenCapture);
  }

  public static AutoValue_ResourceUrns fromCursor(Cursor cursor) {
    // Both columns are required: getColumnIndexOrThrow throws IllegalArgumentException if either
    // is missing from the cursor.
    final String fieldSvg = cursor.getString(cursor.getColumnIndexOrThrow("svg"));
    final String fieldScreenCapture = cursor.getString(cursor.getColumnIndexOrThrow("screencapture"));

    return new AutoValue_ResourceUrns(fieldSvg, fieldScreenCapture);
  }

}
