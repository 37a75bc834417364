/*
 * Reads one labor widget entity from the current cursor row, mapping each column to a constructor
 * argument.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetAttributesAdapter;

abstract class $$$AutoValue_LaborWidgetEntity extends $$$$AutoValue_LaborWidgetEntity {

  $$$AutoValue_LaborWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      LaborWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }


  /**
   * Only the id column is looked up with getColumnIndexOrThrow, so a missing id column throws. A
   * null id value reaches the constructor and fails there.
   */
  static AutoValue_LaborWidgetEntity createFromCursor(Cursor c) {
    LaborWidgetAttributesAdapter attrsAdapter = new LaborWidgetAttributesAdapter();
    @Nullable
    String id = c.getString(c.getColumnIndexOrThrow("id"));
    //noinspection ConstantConditions
    @Nullable
    String containerId = null;
    // Optional columns follow one pattern: a missing column (index -1) or a SQL NULL leaves the
    // value null instead of failing.
    int _containerIdColumnIndex = c.getColumnIndex("extra_container_id");
    if (_containerIdColumnIndex != -1 && !c.isNull(_containerIdColumnIndex)) {
      containerId = c.getString(_containerIdColumnIndex);
    }
    //noinspection ConstantConditions
    @Nullable
    String dailyLogId = null;
    int _dailyLogIdColumnIndex = c.getColumnIndex("extra_daily_log_id");
    if (_dailyLogIdColumnIndex != -1 && !c.isNull(_dailyLogIdColumnIndex)) {
      dailyLogId = c.getString(_dailyLogIdColumnIndex);
    }
    //noinspection ConstantConditions
    @Nullable
    String syncStatus = null;
    int _syncStatusColumnIndex = c.getColumnIndex("extra_sync_status");
    if (_syncStatusColumnIndex != -1 && !c.isNull(_syncStatusColumnIndex)) {
      syncStatus = c.getString(_syncStatusColumnIndex);
    }
    //noinspection ConstantConditions
    @Nullable
    Integer syncCounter = null;
    // The counter stays an Integer, so an absent or NULL value remains null rather than 0 and
    // reaches getDefaultSyncStatus through getSyncCounter.
    int _syncCounterColumnIndex = c.getColumnIndex("extra_sync_counter");
    if (_syncCounterColumnIndex != -1 && !c.isNull(_syncCounterColumnIndex)) {
      syncCounter = c.getInt(_syncCounterColumnIndex);
    }
    // Attributes come from LaborWidgetAttributesAdapter with the name "attrs"; a null result makes
    // the constructor throw "Null attrs".
    @Nullable
    LaborWidgetAttributes attrs = attrsAdapter.readFromCursor(c, "attrs");
    //noinspection ConstantConditions
    return new AutoValue_LaborWidgetEntity(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }
}
