/*
 * Adds toContentValues, which writes all four fields to the workflow_state_ columns
 * createFromCursor reads. getTitle's value goes to workflow_state_title, and null fields are
 * stored as null values.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;

abstract class $$AutoValue_WorkflowState extends $$$AutoValue_WorkflowState {

  $$AutoValue_WorkflowState(
      String id,
      String name,
      String shortTitle,
      String titleRaw) {
    super(id, name, shortTitle, titleRaw);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(4);
    values.put("workflow_state_id", getId());
    values.put("workflow_state_name", getName());
    values.put("workflow_state_short_title", getShortTitle());
    values.put("workflow_state_title", getTitle());
    return values;
  }

}
