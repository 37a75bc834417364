/*
 * Creates IssueChangeSet rows from a Cursor. The id and attrs columns are required, while
 * extra_issue_type and extra_container_id are optional and become null when missing or SQL NULL.
 * attrs is decoded through a LinkAttributesMapper.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;
import com.evrinex.bim.docs.data.model.issue.activities.values.LinkAttributesMapper;

abstract class IssueChangeSetBase extends ChangeSetRow {

  IssueChangeSetBase(String issueType, String containerId, String id,
                     IssueChangeSetAttributes attributes) {
    super(issueType, containerId, id, attributes);
  }

  static AutoValue_IssueChangeSet createFromCursor(final Cursor cursor) {
    LinkAttributesMapper converter =
        new LinkAttributesMapper();
    int columnIndex;
    String issueType;
    // getColumnIndex returns -1 when the column is absent. That case and a SQL NULL value both
    // leave issueType null, so cursors without this column still produce a row.
    if (-1 != (columnIndex = cursor.getColumnIndex("extra_issue_type")) &&
        !cursor.isNull(columnIndex)) {
      issueType = cursor.getString(columnIndex);
    } else {
      issueType = null;
    }
    String containerId;
    if (-1 != (columnIndex = cursor.getColumnIndex("extra_container_id")) &&
        !cursor.isNull(columnIndex)) {
      containerId = cursor.getString(columnIndex);
    } else {
      containerId = null;
    }
    // id has no such fallback: getColumnIndexOrThrow throws IllegalArgumentException if the cursor
    // has no id column.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    IssueChangeSetAttributes attrs = converter.read(cursor, "attrs");
    return new AutoValue_IssueChangeSet(issueType, containerId, id, attrs);
  }
}
