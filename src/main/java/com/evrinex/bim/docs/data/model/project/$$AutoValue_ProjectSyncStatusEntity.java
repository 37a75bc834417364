/*
 * Converts a sync status into ContentValues under project_id, sync_type and end_time, the names
 * the cursor reader requires. All three values are non-null.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;

@SuppressWarnings("ConstantConditions")
abstract class $$AutoValue_ProjectSyncStatusEntity
    extends $$$AutoValue_ProjectSyncStatusEntity {

  $$AutoValue_ProjectSyncStatusEntity(
      String projectId,
      String syncTypeRaw,
      Long endTime) {
    super(
        projectId,
        syncTypeRaw,
        endTime);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 3 matches the three puts.
    ContentValues values = new ContentValues(3);

    values.put("project_id", getProjectId());
    values.put("sync_type", getSyncType());
    values.put("end_time", getLastSyncTime());
    return values;
  }
}
