/*
 * Adds toContentValues, which writes sheetGuid and sheetName to sheet_guid and sheet_name and
 * hands is3D to BooleanColumnConverter.writeBoolean. These are the same columns createFromCursor
 * reads.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $$AutoValue_SheetMetadata extends $$$AutoValue_SheetMetadata {

  $$AutoValue_SheetMetadata(
      String sheetGuid,
      String sheetName,
      Boolean is3D) {
    super(sheetGuid, sheetName, is3D);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(3);
    final BooleanColumnConverter is3D_converter = new BooleanColumnConverter();
    values.put("sheet_guid", getSheetGuid());
    values.put("sheet_name", getSheetName());
    is3D_converter.writeBoolean(values, "is3D", getIs3D());
    return values;
  }

}
