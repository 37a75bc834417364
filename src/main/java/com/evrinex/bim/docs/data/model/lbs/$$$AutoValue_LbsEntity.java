/*
 * Builds an entity from a database cursor. The id is read directly and the optional container id
 * is read with a null check. The attributes and relationships are handed to their mappers under
 * the names "attrs" and "relationships".
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.lbs.attributes.LbsAttributesMapper;

abstract class $$$AutoValue_LbsEntity extends $$$$AutoValue_LbsEntity {

  $$$AutoValue_LbsEntity(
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

  static AutoValue_LbsEntity createFromCursor(Cursor cursor) {
    final LbsAttributesMapper attributes = new LbsAttributesMapper();

    final ColumnMapper relationships = new LbsEntity.LbsRelationshipsHolder();

    // getColumnIndexOrThrow makes a cursor without an id column fail here, while the optional
    // container id falls back to null.
    final String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

    int containerId_index = cursor.getColumnIndex("extra_container_id");
    String containerId;
    if (containerId_index == -1 || cursor.isNull(containerId_index)) {containerId = null;} else {containerId = cursor.getString(containerId_index);}

    final LbsAttributes attrs = attributes.fromCursor(cursor, "attrs");

    final LbsRelationships relationships1 = (LbsRelationships) relationships.readColumn(cursor, "relationships");

    return new AutoValue_LbsEntity(id, containerId, attrs, relationships1);
  }
}
