/*
 * Adds createFromCursor, which builds a WorkflowState from the four workflow_state_ columns. Each
 * column is checked on its own, so any mix of missing and present columns still yields an object.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.database.Cursor;

abstract class $$$AutoValue_WorkflowState extends $$$$AutoValue_WorkflowState {

  $$$AutoValue_WorkflowState(
      String id,
      String name,
      String shortTitle,
      String titleRaw) {
    super(id, name, shortTitle, titleRaw);
  }

  static AutoValue_WorkflowState createFromCursor(Cursor c) {
    String _id;
    int _index_id = c.getColumnIndex("workflow_state_id");
    // Index -1 means the cursor lacks the column; both that case and an SQL NULL give null.
    if (_index_id == -1 || c.isNull(_index_id)) {
        _id = null;
    } else {
        _id = c.getString(_index_id);
    }
    String _name;
    int _index_name = c.getColumnIndex("workflow_state_name");
    if (_index_name == -1 || c.isNull(_index_name)) {
        _name = null;
    } else {
        _name = c.getString(_index_name);
    }
    String _shortTitle;
    int _index_shortTitle = c.getColumnIndex("workflow_state_short_title");
    if (_index_shortTitle == -1 || c.isNull(_index_shortTitle)) {
        _shortTitle = null;
    } else {
        _shortTitle = c.getString(_index_shortTitle);
    }
    String _titleRaw;
    int _index_titleRaw = c.getColumnIndex("workflow_state_title");
    if (_index_titleRaw == -1 || c.isNull(_index_titleRaw)) {
        _titleRaw = null;
    } else {
        _titleRaw = c.getString(_index_titleRaw);
    }
    // The constructor takes four Strings in the order id, name, shortTitle, titleRaw, so a swap
    // here would still compile.
    return new AutoValue_WorkflowState(_id, _name, _shortTitle, _titleRaw);
  }

}
