/*
 * Adds toContentValues, which writes the coordinates to the same three columns createFromCursor
 * reads; null coordinates go in as null values.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;

abstract class $$AutoValue_Location extends $$$AutoValue_Location {

  $$AutoValue_Location(
      Double valX,
      Double valY,
      Double valZ) {
    super(valX, valY, valZ);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(3);
    values.put("pushpin_location_val_x", getX());
    values.put("pushpin_location_val_y", getY());
    values.put("pushpin_location_val_z", getZ());
    return values;
  }

}
