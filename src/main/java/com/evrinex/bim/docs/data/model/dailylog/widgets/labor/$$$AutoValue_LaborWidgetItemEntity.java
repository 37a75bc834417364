/*
 * Reads one labor line entity from the current cursor row. It combines plain columns, an
 * attributes adapter, and a ColumnMapper for the relationships.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetItemAttributesAdapter;

abstract class $$$AutoValue_LaborWidgetItemEntity extends $$$$AutoValue_LaborWidgetItemEntity {

  $$$AutoValue_LaborWidgetItemEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String parentWidgetId,
      LaborWidgetItemAttributes attrs,
      @Nullable LaborWidgetItemRelationships relationships) {
    super(id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
  }


  /**
   * Only id uses getColumnIndexOrThrow; the other id columns are optional and default to null when
   * absent or NULL.
   */
  static AutoValue_LaborWidgetItemEntity createFromCursor(Cursor c) {
    LaborWidgetItemAttributesAdapter attrsAdapter = new LaborWidgetItemAttributesAdapter();
    // A fresh LaborWidgetItemEntityBuilder is used here only as a ColumnMapper, to read the
    // relationships column.
    ColumnMapper reader = new LaborWidgetItemEntity.LaborWidgetItemEntityBuilder();
    @Nullable
    String id = c.getString(c.getColumnIndexOrThrow("id"));
    //noinspection ConstantConditions
    @Nullable
    String containerId = null;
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
    String parentWidgetId = null;
    // The extra_parent_id value becomes parentWidgetId, which getLaborId returns.
    int _parentWidgetIdColumnIndex = c.getColumnIndex("extra_parent_id");
    if (_parentWidgetIdColumnIndex != -1 && !c.isNull(_parentWidgetIdColumnIndex)) {
      parentWidgetId = c.getString(_parentWidgetIdColumnIndex);
    }
    // A null result from the attributes adapter makes the constructor throw "Null attrs".
    @Nullable
    LaborWidgetItemAttributes attrs = attrsAdapter.readFromCursor(c, "attrs");
    // The readColumn result is cast to LaborWidgetItemRelationships; a null passes the cast and is
    // accepted by the constructor.
    @Nullable
    LaborWidgetItemRelationships relationships = (LaborWidgetItemRelationships) reader.readColumn(c, "relationships");
    //noinspection ConstantConditions
    return new AutoValue_LaborWidgetItemEntity(id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
  }
}
