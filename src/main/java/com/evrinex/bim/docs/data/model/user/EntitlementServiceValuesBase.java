/*
 * Turns a service entitlement into a two-column ContentValues row. It uses the same "project_id"
 * and "service_type" keys that createFromCursor reads back.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

/**
 * Writes {@link EntitlementServiceEntity} values into {@link ContentValues}.
 */
@SuppressWarnings("AutoValue")
abstract class EntitlementServiceValuesBase extends EntitlementServiceCursorBase {

  EntitlementServiceValuesBase(String projectId, String serviceType) {
    super(projectId, serviceType);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(2);
    // A null project id is stored as a null column value rather than left out.
    values.put("project_id", getProjectId());
    values.put("service_type", getServiceType());
    return values;
  }
}
