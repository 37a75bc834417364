package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

/**
 * Reads {@link EntitlementServiceEntity} values from a {@link Cursor}.
 */
@SuppressWarnings("AutoValue")
abstract class EntitlementServiceCursorBase extends EntitlementServiceBase {

  EntitlementServiceCursorBase(String projectId, String serviceType) {
    super(projectId, serviceType);
  }

  /**
   * Create a new {@link EntitlementServiceEntity} instance from the data contained in the
   * current row of the given {@link Cursor}.
   */
  static AutoValue_EntitlementServiceEntity createFromCursor(
      Cursor cursor) {
    String projectId = null;
    // project_id is optional: a missing column or SQL NULL both give null.
    int projectIdIndex = cursor.getColumnIndex ("project_id");
    if (projectIdIndex != -1 && !cursor.isNull(projectIdIndex)) {
      projectId = cursor.getString(projectIdIndex);
    }
    String serviceType;
    // service_type must exist; a missing column throws IllegalArgumentException.
    int serviceTypeIndex = cursor.getColumnIndexOrThrow("service_type");
    // A NULL value here gives null, and the constructor then throws NullPointerException.
    serviceType = cursor.getString(serviceTypeIndex);
    return new AutoValue_EntitlementServiceEntity(
        projectId,
        serviceType);
  }
}
