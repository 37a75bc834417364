/*
 * Builds a FilterDataEntity from the current row of a Cursor; the caller must already have moved
 * the cursor onto a row.
 */
package com.evrinex.bim.docs.data.model.filter;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.filter.cursor.StringColumnHelper;

abstract class $$$AutoValue_FilterDataEntity extends $$$$AutoValue_FilterDataEntity {

  $$$AutoValue_FilterDataEntity(
      String listTypeId,
      String typeId,
      String value,
      String urn) {
    super(listTypeId, typeId, value, urn);
  }

  static AutoValue_FilterDataEntity createFromCursor(Cursor c) {
    StringColumnHelper stringColumnHelper = new StringColumnHelper();
    // A missing id column throws IllegalArgumentException from getColumnIndexOrThrow; if getString
    // returns null for an id, the constructor throws NullPointerException.
    String listTypeId = c.getString(c.getColumnIndexOrThrow(FilterDataEntity.COL_FILTER_LIST_TYPE_ID));
    String typeId = c.getString(c.getColumnIndexOrThrow(FilterDataEntity.COL_TYPE_ID));
    int valueColumnIndex = c.getColumnIndex(FilterDataEntity.COL_VALUE);
    // Unlike the ids, value is optional: an absent column and a SQL NULL both yield null.
    String value = (valueColumnIndex == -1 || c.isNull(valueColumnIndex)) ? null : c.getString(valueColumnIndex);
    String urn = stringColumnHelper.readString(c, FilterDataEntity.COL_URN);
    return new AutoValue_FilterDataEntity(listTypeId, typeId, value, urn);
  }
}
