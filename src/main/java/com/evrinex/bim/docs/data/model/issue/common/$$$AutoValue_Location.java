/*
 * Adds createFromCursor, which builds a Location from the pushpin_location_val_x,
 * pushpin_location_val_y and pushpin_location_val_z columns.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.database.Cursor;

abstract class $$$AutoValue_Location extends $$$$AutoValue_Location {

  $$$AutoValue_Location(
      Double valX,
      Double valY,
      Double valZ) {
    super(valX, valY, valZ);
  }

  static AutoValue_Location createFromCursor(Cursor c) {
    Double _x;
    int _index_x = c.getColumnIndex("pushpin_location_val_x");
    // A missing column (index -1) or an SQL NULL gives a null coordinate; getDouble is skipped
    // there because its primitive result cannot express null.
    if (_index_x == -1 || c.isNull(_index_x)) {
        _x = null;
    } else {
        _x = c.getDouble(_index_x);
    }
    Double _y;
    int _index_y = c.getColumnIndex("pushpin_location_val_y");
    if (_index_y == -1 || c.isNull(_index_y)) {
        _y = null;
    } else {
        _y = c.getDouble(_index_y);
    }
    Double _z;
    int _index_z = c.getColumnIndex("pushpin_location_val_z");
    if (_index_z == -1 || c.isNull(_index_z)) {
        _z = null;
    } else {
        _z = c.getDouble(_index_z);
    }
    return new AutoValue_Location(_x, _y, _z);
  }

}
