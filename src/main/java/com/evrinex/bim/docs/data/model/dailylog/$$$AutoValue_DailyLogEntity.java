package com.evrinex.bim.docs.data.model.dailylog;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogAttributesAdapter;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

/**
 * Adds construction of a daily log entity from a database row.
 */
abstract class $$$AutoValue_DailyLogEntity extends $$$$AutoValue_DailyLogEntity {

  $$$AutoValue_DailyLogEntity(
      String id,
      String containerId,
      DailyLogAttributes attrs,
      CreateDailyLogRelationships relationships,
      String syncStatus,
      Integer syncCounter) {
    super(
        id,
        containerId,
        attrs,
        relationships,
        syncStatus,
        syncCounter);
  }

  /**
   * Instantiates an instance of {@link AutoValue_DailyLogEntity} with the
   * data from the row a {@link Cursor} points to.
   * <p>
   * Optional columns that are missing or null are read as {@code null}.
   *
   * @param cursor A cursor which points to a database row
   * @return A new instance of {@link AutoValue_DailyLogEntity} with the data from
   * the {@link Cursor}
   */
  static AutoValue_DailyLogEntity createFromCursor(Cursor cursor) {
    final DailyLogAttributesAdapter attrs = new DailyLogAttributesAdapter();
    final ColumnMapper relationships = new DailyLogEntity.RelationshipsToken();
    int idx;

    // The "id" column must exist, otherwise getColumnIndexOrThrow throws.
    final String _id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    final String _containerId;
    idx = cursor.getColumnIndex("extra_container_id");
    if (((idx != -1) && !cursor.isNull(idx))) {
      _containerId = cursor.getString(idx);
    } else {
      _containerId = null;
    }
    // The attributes are read through the adapter under the "attrs" name, not as one plain column.
    final DailyLogAttributes _attrs = attrs.readFromCursor(cursor, "attrs");
    final CreateDailyLogRelationships _relationships =
        (CreateDailyLogRelationships) relationships.readColumn(cursor, "relationships");
    final String _syncStatus;
    idx = cursor.getColumnIndex("extra_sync_status");
    if (((idx != -1) && !cursor.isNull(idx))) {
      _syncStatus = cursor.getString(idx);
    } else {
      _syncStatus = null;
    }
    // Boxed so that an absent or null column stays null and is not read as 0.
    final Integer _syncCounter;
    idx = cursor.getColumnIndex("extra_sync_counter");
    if (((idx != -1) && !cursor.isNull(idx))) {
      _syncCounter = cursor.getInt(idx);
    } else {
      _syncCounter = null;
    }
    return new AutoValue_DailyLogEntity(
        _id,
        _containerId,
        _attrs,
        _relationships,
        _syncStatus,
        _syncCounter);
  }

}
