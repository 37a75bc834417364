/*
 * Stores a user company's name under company_name, the column its cursor factory reads, in a
 * one-entry ContentValues; a null name is put as a null value.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_UserCompany extends $$$AutoValue_UserCompany {

  $$AutoValue_UserCompany(
      @Nullable String name) {
    super(name);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues contentValues = new ContentValues(1);
    contentValues.put("company_name", getName());
    return contentValues;
  }
}
