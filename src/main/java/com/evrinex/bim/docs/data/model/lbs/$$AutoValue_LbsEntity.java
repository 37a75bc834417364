/*
 * Turns an entity into ContentValues. The id and extra container id are put in directly. The
 * attributes and relationships are passed to their mappers under the names "attrs" and
 * "relationships", the same names createFromCursor reads.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.lbs.attributes.LbsAttributesMapper;

abstract class $$AutoValue_LbsEntity extends $$$AutoValue_LbsEntity {

  $$AutoValue_LbsEntity(
          String id,
          String containerId,
          LbsAttributes attributes,
          LbsRelationships relationships
  ) {
    super(
            id,
            containerId,
            attributes,
            relationships
    );
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity is only an initial size, and ContentValues grows to hold any further entries
    // the mappers write.
    ContentValues contentValues = new ContentValues(4);
    LbsAttributesMapper attributesMapper = new LbsAttributesMapper();
    ColumnMapper relationshipsMapper = new LbsEntity.LbsRelationshipsHolder();

    contentValues.put("id", getEntityId());

    contentValues.put("extra_container_id", getExtraContainerId());
    attributesMapper.fillContentValues(contentValues, "attrs", getAttributes());

    relationshipsMapper.writeColumn(contentValues, "relationships", getRelationships());

    return contentValues;
  }
}
