/*
 * Reads a ProjectSyncStatusEntity from the cursor's current row, taking all three values from
 * required columns.
 */
package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;

@SuppressWarnings("ConstantConditions")
abstract class $$$AutoValue_ProjectSyncStatusEntity
    extends $$$$AutoValue_ProjectSyncStatusEntity {

  $$$AutoValue_ProjectSyncStatusEntity(
      String projectId,
      String syncTypeRaw,
      Long endTime) {
    super(
        projectId,
        syncTypeRaw,
        endTime);
  }

  static AutoValue_ProjectSyncStatusEntity createFromCursor(Cursor cursor) {

    final String projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));
    final String syncTypeRaw = cursor.getString(cursor.getColumnIndexOrThrow("sync_type"));
    // getLong returns a primitive, so the boxed endTime is never null; a missing column throws
    // from getColumnIndexOrThrow.
    final Long endTime = cursor.getLong(cursor.getColumnIndexOrThrow("end_time"));

    return new AutoValue_ProjectSyncStatusEntity(
        projectId,
        syncTypeRaw,
        endTime);
  }
}
