/*
 * Rebuilds a user company from a Cursor row by reading its optional company_name column; the
 * constructor forwards the name to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_UserCompany extends $$$$AutoValue_UserCompany {

  $$$AutoValue_UserCompany(
      @Nullable String name) {
    super(name);
  }

  static AutoValue_UserCompany createFromCursor(Cursor cursor) {

    @Nullable String name;

    int __cursorIndex;
    __cursorIndex = cursor.getColumnIndex("company_name");
    // A column missing from the projection (index -1) and a SQL NULL both give a null name, not an
    // exception.
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      name = cursor.getString(__cursorIndex);

    } else {
      name = null;
    }

    return new AutoValue_UserCompany(name);
  }
}
