/*
 * Writes the six attribute values into ContentValues under the column names that createFromCursor
 * reads, putting null for any value that is unset.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;

abstract class $$AutoValue_LbsAttributes extends $$$AutoValue_LbsAttributes {

  $$AutoValue_LbsAttributes(
          String name,
          String nodeType,
          String parentId,
          Integer ordering,
          Integer level,
          Boolean isLeaf
  ) {
    super(
            name,
            nodeType,
            parentId,
            ordering,
            level,
            isLeaf
    );
  }

  @Override
  public ContentValues toContentValues() {
    // Sized for the six entries put below.
    ContentValues contentValues = new ContentValues(6);
    contentValues.put("name", getName());
    contentValues.put("node_type", getNodeType());
    contentValues.put("parent_id", getDescription());
    contentValues.put("ordering", getOrder());
    contentValues.put("level", getLevel());
    contentValues.put("is_leaf", getLeaf());
    return contentValues;
  }
}
