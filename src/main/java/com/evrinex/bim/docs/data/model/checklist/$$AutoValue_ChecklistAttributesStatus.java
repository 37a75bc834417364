/*
 * Writes a checklist attributes status as a one-column row, with getCode() stored under status_id.
 * The constructor only passes statusId to the superclass.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistAttributesStatus extends $$$AutoValue_ChecklistAttributesStatus {

  $$AutoValue_ChecklistAttributesStatus(Integer statusId) {
    super(statusId);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(1);
    values.put("status_id", getCode());
    return values;
  }
}
