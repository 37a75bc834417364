/*
 * Adds a factory that rebuilds a role entity from the current row of an Android Cursor, reading
 * seven named columns and handing them, in constructor order, to AutoValue_RoleEntity; the
 * constructor only forwards its arguments to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $$$AutoValue_RoleEntity extends $$$$AutoValue_RoleEntity {

  $$$AutoValue_RoleEntity(
      @Nullable Boolean isInherited,
      String id,
      String name,
      String projectId,
      String eaRoleId,
      String oxygenId,
      String status) {
    super(isInherited, id, name, projectId, eaRoleId, oxygenId, status);
  }

  static AutoValue_RoleEntity createFromCursor(Cursor cursor) {

    @Nullable Boolean isInherited;
    String id;
    String nameRaw;
    String projectId;
    String eaRoleId;
    String oxygenId;
    String statusAsString;

    BooleanColumnConverter __jsonAnnotationBooleanConverter = new BooleanColumnConverter();
    // isInherited goes through BooleanColumnConverter instead of a direct cursor getter, so
    // handling of an absent or null value is left to that converter.
    isInherited = __jsonAnnotationBooleanConverter.readBoolean(cursor, "isInherited");

    // Each remaining column is required: getColumnIndexOrThrow throws IllegalArgumentException if
    // the projection lacks it.
    id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

    nameRaw = cursor.getString(cursor.getColumnIndexOrThrow("name"));

    projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));

    eaRoleId = cursor.getString(cursor.getColumnIndexOrThrow("ea_role_id"));

    oxygenId = cursor.getString(cursor.getColumnIndexOrThrow("oxygen_id"));

    statusAsString = cursor.getString(cursor.getColumnIndexOrThrow("status"));

    return new AutoValue_RoleEntity(isInherited, id, nameRaw, projectId, eaRoleId, oxygenId, statusAsString);
  }
}
