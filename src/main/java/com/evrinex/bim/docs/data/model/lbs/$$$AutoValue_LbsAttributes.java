/*
 * Adds cursor reading to the attribute value class. createFromCursor looks up each of the six
 * values by column name and passes them to AutoValue_LbsAttributes in constructor order. The
 * constructor only forwards its arguments to the superclass.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.database.Cursor;

abstract class $$$AutoValue_LbsAttributes extends $$$$AutoValue_LbsAttributes {

  $$$AutoValue_LbsAttributes(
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

  static AutoValue_LbsAttributes createFromCursor(Cursor cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks, so a missing column and a SQL NULL
    // both become null instead of an exception.
    int name_index = cursor.getColumnIndex("name");
    String name;
    if (name_index == -1 || cursor.isNull(name_index)) {name = null;} else {name = cursor.getString(name_index);}

    int nodeType_index = cursor.getColumnIndex("node_type");
    String nodeType;
    if (nodeType_index == -1 || cursor.isNull(nodeType_index)) {nodeType = null;} else {nodeType = cursor.getString(nodeType_index);}

    int parentId_index = cursor.getColumnIndex("parent_id");
    String parentId;
    if (parentId_index == -1 || cursor.isNull(parentId_index)) {parentId = null;} else {parentId = cursor.getString(parentId_index);}

    int ordering_index = cursor.getColumnIndex("ordering");
    Integer ordering;
    if (ordering_index == -1 || cursor.isNull(ordering_index)) {ordering = null;} else {ordering = cursor.getInt(ordering_index);}

    int level_index = cursor.getColumnIndex("level");
    Integer level;
    if (level_index == -1 || cursor.isNull(level_index)) {level = null;} else {level = cursor.getInt(level_index);}

    int isLeaf_index = cursor.getColumnIndex("is_leaf");
    Boolean isLeaf;
    // Any stored integer other than 1 reads as false, so both 0 and 2 give false; only SQL NULL or
    // a missing column gives null.
    if (isLeaf_index == -1 || cursor.isNull(isLeaf_index)) {isLeaf = null;} else {isLeaf = cursor.getInt(isLeaf_index) == 1;}

    return new AutoValue_LbsAttributes(
        name,
        nodeType,
        parentId,
        ordering,
        level,
        isLeaf);
  }
}
