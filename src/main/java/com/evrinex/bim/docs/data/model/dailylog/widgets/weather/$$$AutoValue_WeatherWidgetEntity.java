/*
 * Rebuilds a WeatherWidgetEntity from the current cursor row. It reads id and the extra_-prefixed
 * columns directly and hands the attrs column to WeatherWidgetAttributesAdapter. Its constructor
 * only forwards its arguments to the parent.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.adapter.WeatherWidgetAttributesAdapter;

abstract class $$$AutoValue_WeatherWidgetEntity extends $$$$AutoValue_WeatherWidgetEntity {

  $$$AutoValue_WeatherWidgetEntity(
      String id,
      String containerId,
      String dailyLogId,
      String syncStatus,
      Integer syncCounter,
      WeatherWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);

  }


  /**
   * id is required, so a missing id column throws from getColumnIndexOrThrow. The four extra_
   * columns are optional and become null when absent or NULL. A fresh adapter is made on each
   * call.
   */
  static AutoValue_WeatherWidgetEntity createFromCursor(
      Cursor cursor) {
    int columnIndex;
    WeatherWidgetAttributesAdapter attributesAdapter = new WeatherWidgetAttributesAdapter();
    String id;
    int indexId = cursor.getColumnIndexOrThrow("id");
    id = cursor.getString(indexId);

    String containerId;
    columnIndex = cursor.getColumnIndex("extra_container_id");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      containerId = cursor.getString(columnIndex);
    } else {
      containerId = null;
    }

    String dailyLogId;
    columnIndex = cursor.getColumnIndex("extra_daily_log_id");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      dailyLogId = cursor.getString(columnIndex);
    } else {
      dailyLogId = null;
    }

    String syncStatus;
    columnIndex = cursor.getColumnIndex("extra_sync_status");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      syncStatus = cursor.getString(columnIndex);
    } else {
      syncStatus = null;
    }

    Integer syncCounter;
    columnIndex = cursor.getColumnIndex("extra_sync_counter");
    if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
      // getInt gives a primitive that is boxed here, so syncCounter stays null rather than 0 when
      // the value is NULL.
      syncCounter = cursor.getInt(columnIndex);
    } else {
      syncCounter = null;
    }

    // the attributes are kept in a single column and read back through the adapter
    WeatherWidgetAttributes attrs;
    attrs = attributesAdapter.readFromCursor(cursor, "attrs");

    return new AutoValue_WeatherWidgetEntity(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }
}
