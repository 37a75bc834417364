/*
 * Writes a company entity to an Android ContentValues under the same six column names its cursor
 * factory reads, so a row saved from toContentValues can be read back with createFromCursor. The
 * constructor only forwards to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $$AutoValue_CompanyEntity extends $$$AutoValue_CompanyEntity {

  $$AutoValue_CompanyEntity(
      @Nullable Boolean isInherited,
      String id,
      String name,
      String projectId,
      String eaCompanyId,
      String oxygenId) {
    super(isInherited, id, name, projectId, eaCompanyId, oxygenId);
  }

  @Override
  public ContentValues toContentValues() {
    // Capacity 6 matches the six columns put below; it is only an initial size.
    ContentValues contentValues = new ContentValues(6);
    BooleanColumnConverter __jsonAnnotationBooleanConverter = new BooleanColumnConverter();
    __jsonAnnotationBooleanConverter.writeBoolean(contentValues, "isInherited", isInherited());
    contentValues.put("id", getEntityId());
    contentValues.put("name", getName());
    contentValues.put("project_id", getProjectId());
    contentValues.put("ea_company_id", getEaCompanyId());
    contentValues.put("oxygen_id", getOxygenId());
    return contentValues;
  }
}
