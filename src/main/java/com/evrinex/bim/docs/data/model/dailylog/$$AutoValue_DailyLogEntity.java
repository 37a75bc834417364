package com.evrinex.bim.docs.data.model.dailylog;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogAttributesAdapter;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

/**
 * Adds conversion of a daily log entity into database values.
 */
abstract class $$AutoValue_DailyLogEntity extends $$$AutoValue_DailyLogEntity {

  $$AutoValue_DailyLogEntity(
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
   * Converts this instance into a {@link ContentValues},
   * with all its fields represented as values in the {@link ContentValues}.
   *
   * @return Returns a representation of this class as a {@link ContentValues}
   */
  @Override
  public ContentValues toContentValues() {
    // The capacity of 6 matches the six fields written below.
    ContentValues cv = new ContentValues(6);
    final DailyLogAttributesAdapter attrs = new DailyLogAttributesAdapter();
    final ColumnMapper relationships = new DailyLogEntity.RelationshipsToken();

    cv.put("id", getId());
    cv.put("extra_container_id", getExtraContainerId());
    // The adapter writes the attributes under the "attrs" name, which matches the way createFromCursor
    // reads them.
    attrs.writeToValues(cv, "attrs", getAttributes());
    relationships.writeColumn(cv, "relationships", getRelationships());
    cv.put("extra_sync_status", getSyncStatus());
    cv.put("extra_sync_counter", getSyncCounter());
    return cv;
  }

}
