/*
 * Flattens a labor widget entity into one ContentValues row. Five plain columns come straight from
 * the getters. LaborWidgetAttributesAdapter writes the attributes object under the "attrs" key.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

abstract class $$AutoValue_LaborWidgetEntity extends $$$AutoValue_LaborWidgetEntity {

  $$AutoValue_LaborWidgetEntity(
      String id,
      String containerId,
      String dailyLogId,
      String syncStatusValue,
      Integer syncCounter,
      LaborWidgetAttributes attributes) {
    super(id, containerId, dailyLogId, syncStatusValue, syncCounter, attributes);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(6);
    // A new adapter is made on each call and is used only for the attributes column.
    com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetAttributesAdapter adapter =
        new com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetAttributesAdapter();
    // The getter-to-column pairs are fixed by these keys, so a reader of the table has to use the
    // same names.
    values.put("id", getId());
    values.put("extra_container_id", getContainerId());
    values.put("extra_daily_log_id", getDailyLogId());
    values.put("extra_sync_status", getSyncStatusValue());
    // syncCounter is an Integer, so when it is absent the column is stored as null rather than 0.
    values.put("extra_sync_counter", getSyncCounter());
    adapter.writeToValues(values, "attrs", getAttributes());
    return values;
  }

}
