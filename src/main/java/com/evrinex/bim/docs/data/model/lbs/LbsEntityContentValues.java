/*
 * Turns an LBS entity into a database row by writing all twelve properties under column names.
 * Several column names differ from the accessors and JSON names: entityId becomes "id", nodeType
 * becomes "node_type" and order becomes "ordering".
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;

abstract class LbsEntityContentValues extends LbsEntityInsertionOnlyV2Base {

  LbsEntityContentValues(String id, String containerId, String name, String description,
      String nodeType, String parentId, Integer order, Integer level, Boolean isLeaf,
      String code, String changeStatus, String changeTime) {
    super(id, containerId, name, description, nodeType, parentId, order, level, isLeaf, code,
        changeStatus, changeTime);
  }

  @Override
  public ContentValues toContentValues() {
    // The initial capacity of 12 matches the number of put calls below.
    ContentValues cv = new ContentValues(12);
    cv.put("id", entityId());
    cv.put("extra_container_id", extraContainerId());
    cv.put("name", name());
    cv.put("description", description());
    cv.put("node_type", nodeType());
    cv.put("parent_id", parentId());
    // The order value is stored under "ordering", not under "order".
    cv.put("ordering", order());
    cv.put("level", level());
    // A null Boolean or Integer is stored as a null column value.
    cv.put("is_leaf", isLeaf());
    cv.put("code", code());
    cv.put("change_status", changeStatus());
    cv.put("change_time", changeTime());
    return cv;
  }

}
