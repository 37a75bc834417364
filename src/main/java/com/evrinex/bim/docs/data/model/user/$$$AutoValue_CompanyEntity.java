/*
 * Adds a factory that rebuilds a company entity from the current row of an Android Cursor, reading
 * six columns by name and passing them, in constructor order, to AutoValue_CompanyEntity; the
 * constructor only forwards its arguments to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $$$AutoValue_CompanyEntity extends $$$$AutoValue_CompanyEntity {

  $$$AutoValue_CompanyEntity(
      @Nullable Boolean isInherited,
      String id,
      String name,
      String projectId,
      String eaCompanyId,
      String oxygenId) {
    super(isInherited, id, name, projectId, eaCompanyId, oxygenId);
  }

  static AutoValue_CompanyEntity createFromCursor(Cursor cursor) {

    @Nullable Boolean isInherited;
    String id;
    String nameRaw;
    String projectId;
    String eaCompanyId;
    String oxygenId;

    BooleanColumnConverter __jsonAnnotationBooleanConverter = new BooleanColumnConverter();
    isInherited = __jsonAnnotationBooleanConverter.readBoolean(cursor, "isInherited");

    // getColumnIndexOrThrow raises IllegalArgumentException when a column is absent, so each of
    // these columns must be in the query's projection.
    id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

    nameRaw = cursor.getString(cursor.getColumnIndexOrThrow("name"));

    projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));

    eaCompanyId = cursor.getString(cursor.getColumnIndexOrThrow("ea_company_id"));

    oxygenId = cursor.getString(cursor.getColumnIndexOrThrow("oxygen_id"));

    return new AutoValue_CompanyEntity(isInherited, id, nameRaw, projectId, eaCompanyId, oxygenId);
  }
}
