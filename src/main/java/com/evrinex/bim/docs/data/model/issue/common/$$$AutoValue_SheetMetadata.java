/*
 * Adds createFromCursor, which reads sheet_guid and sheet_name as strings and reads is3D through
 * BooleanColumnConverter.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $$$AutoValue_SheetMetadata extends $$$$AutoValue_SheetMetadata {

  $$$AutoValue_SheetMetadata(
      String sheetGuid,
      String sheetName,
      Boolean is3D) {
    super(sheetGuid, sheetName, is3D);
  }

  static AutoValue_SheetMetadata createFromCursor(Cursor c) {
    final BooleanColumnConverter is3D_converter = new BooleanColumnConverter();
    String _sheetGuid;
    int _index_sheetGuid = c.getColumnIndex("sheet_guid");
    // A missing column or an SQL NULL yields null rather than calling getString.
    if (_index_sheetGuid == -1 || c.isNull(_index_sheetGuid)) {
        _sheetGuid = null;
    } else {
        _sheetGuid = c.getString(_index_sheetGuid);
    }
    String _sheetName;
    int _index_sheetName = c.getColumnIndex("sheet_name");
    if (_index_sheetName == -1 || c.isNull(_index_sheetName)) {
        _sheetName = null;
    } else {
        _sheetName = c.getString(_index_sheetName);
    }
    // Unlike the two string columns, is3D gets no index or NULL check here; the converter reads it
    // by the column name is3D.
    Boolean _is3D = is3D_converter.readBoolean(c, "is3D");
    return new AutoValue_SheetMetadata(_sheetGuid, _sheetName, _is3D);
  }

}
