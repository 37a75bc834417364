/*
 * Builds change-set attribute rows from a database Cursor. It reads the event, creation time, sync
 * time and author as plain strings by column name, and decodes the changes column through a
 * ChangesetMapper. It then hands all five values to the generated
 * AutoValue_IssueChangeSetAttributes constructor.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;
import com.evrinex.bim.docs.data.model.issue.activities.values.ChangesetMapper;

abstract class IssueChangeSetAttributesBase extends ChangeSetAttributesRow {

  IssueChangeSetAttributesBase(String event, String createdAt, String syncedAt, String createdBy,
                               IssueChanges changes) {
    super(event, createdAt, syncedAt, createdBy, changes);
  }

  static AutoValue_IssueChangeSetAttributes createFromCursor(final Cursor cursor) {
    ChangesetMapper converter =
        new ChangesetMapper();
    // getColumnIndexOrThrow makes each of these columns mandatory: a cursor that lacks one throws
    // IllegalArgumentException instead of yielding null.
    String event = cursor.getString(cursor.getColumnIndexOrThrow("event"));
    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
    String syncedAt = cursor.getString(cursor.getColumnIndexOrThrow("synced_at"));
    String createdBy = cursor.getString(cursor.getColumnIndexOrThrow("created_by"));
    IssueChanges changes = converter.read(cursor, "changes");
    return new AutoValue_IssueChangeSetAttributes(event, createdAt, syncedAt, createdBy,
        changes);
  }

}
