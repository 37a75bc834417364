/*
 * Adds conversion of an assignee title to ContentValues, with one key per field named after the
 * field rather than the accessor.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

abstract class $AutoValue_AssigneeTitle extends $$AutoValue_AssigneeTitle {

  $AutoValue_AssigneeTitle(
      String tableName,
      String id,
      String nameRaw,
      String projectId,
      String oxygenId,
      Boolean isInherited) {
    super(tableName, id, nameRaw, projectId, oxygenId, isInherited);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 6 matches the six values put below. isInherited is written through
    // BooleanColumnConverter instead of a direct put, so its stored form is whatever that
    // converter writes.
    final ContentValues values = new ContentValues(6);
    BooleanColumnConverter booleanColumnConverter = new BooleanColumnConverter();

    values.put("tableName", tableName());
    values.put("id", getEntityId());
    values.put("nameRaw", getName());
    values.put("projectId", getProjectId());
    values.put("oxygenId", getOxygenId());
    booleanColumnConverter.writeBoolean(values, "isInherited", isInherited());
    return values;
  }
}
