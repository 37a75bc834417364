/*
 * Turns a WeatherWidgetEntity into ContentValues under the column names its cursor reader expects,
 * with WeatherWidgetAttributesAdapter writing the nested attributes under attrs.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.dailylog.adapter.WeatherWidgetAttributesAdapter;

abstract class $$AutoValue_WeatherWidgetEntity extends $$$AutoValue_WeatherWidgetEntity {

  $$AutoValue_WeatherWidgetEntity(
      String id,
      String containerId,
      String dailyLogId,
      String syncStatus,
      Integer syncCounter,
      WeatherWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  /**
   * Sync status comes from getSyncStatusValue and goes under extra_sync_status, and null optional
   * values are put as null entries. attrs is the key readFromCursor reads, so the adapter's write
   * and read must agree on its format.
   */
  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(6);

    WeatherWidgetAttributesAdapter attributesAdapter = new WeatherWidgetAttributesAdapter();

    values.put("id", getId());

    values.put("extra_container_id", getContainerId());

    values.put("extra_daily_log_id", getDailyLogId());

    values.put("extra_sync_status", getSyncStatusValue());

    values.put("extra_sync_counter", getSyncCounter());
    attributesAdapter.writeToValues(values, "attrs", getAttributes());

    return values;
  }
}
