/*
 * Flattens a labor item entity into one ContentValues row. Four id columns come from the getters.
 * LaborWidgetItemAttributesAdapter writes the attributes under "attrs". A
 * LaborWidgetItemEntityBuilder, used as a ColumnMapper, writes the relationships under
 * "relationships".
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetItemAttributesAdapter;

abstract class $$AutoValue_LaborWidgetItemEntity extends $$$AutoValue_LaborWidgetItemEntity {

  $$AutoValue_LaborWidgetItemEntity(
      String id,
      String extraContainerId,
      String parentId,
      String laborId,
      LaborWidgetItemAttributes attributes,
      LaborWidgetItemRelationships relationships) {
    super(id, extraContainerId, parentId, laborId, attributes, relationships);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(6);
    LaborWidgetItemAttributesAdapter laborWidgetItemAttributesAdapter =
        new LaborWidgetItemAttributesAdapter();
    // The builder is held here only through its ColumnMapper interface, for its writeColumn
    // method.
    ColumnMapper<LaborWidgetItemRelationships> relationshipsAdapter =
        new LaborWidgetItemEntity.LaborWidgetItemEntityBuilder();
    values.put("id", getId());
    values.put("extra_container_id", getExtraContainerId());
    // The column names differ from the getters here. getParentId is stored as "extra_daily_log_id"
    // and getLaborId as "extra_parent_id", so queries must use the column names.
    values.put("extra_daily_log_id", getParentId());
    values.put("extra_parent_id", getLaborId());
    laborWidgetItemAttributesAdapter.writeToValues(values, "attrs", getAttributes());
    relationshipsAdapter.writeColumn(values, "relationships", getRelationships());
    return values;
  }

}
