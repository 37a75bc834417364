/*
 * Writes a role entity to an Android ContentValues using the seven column names its cursor factory
 * reads, so saved rows can be read back with createFromCursor; the constructor only forwards its
 * arguments.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $$AutoValue_RoleEntity extends $$$AutoValue_RoleEntity {

  $$AutoValue_RoleEntity(
      @Nullable Boolean isInherited,
      String id,
      String name,
      String projectId,
      String eaRoleId,
      String oxygenId,
      String status) {
    super(isInherited, id, name, projectId, eaRoleId, oxygenId, status);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues contentValues = new ContentValues(7);
    BooleanColumnConverter __jsonAnnotationBooleanConverter = new BooleanColumnConverter();
    // isInherited is written through BooleanColumnConverter, the same class the cursor factory
    // reads it with; the other six values are put directly.
    __jsonAnnotationBooleanConverter.writeBoolean(contentValues, "isInherited", isInherited());
    contentValues.put("id", getEntityId());
    contentValues.put("name", getName());
    contentValues.put("project_id", getProjectId());
    contentValues.put("ea_role_id", getEaRoleId());
    contentValues.put("oxygen_id", getOxygenId());
    contentValues.put("status", getStatus());
    return contentValues;
  }
}
