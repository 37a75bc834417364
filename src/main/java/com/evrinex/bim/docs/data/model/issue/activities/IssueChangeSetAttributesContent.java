/*
 * Writes change-set attributes into ContentValues under the same five column names that
 * IssueChangeSetAttributesBase.createFromCursor reads, so rows written here can be read back by
 * that factory.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import com.evrinex.bim.docs.data.model.issue.activities.values.ChangesetMapper;

abstract class IssueChangeSetAttributesContent extends IssueChangeSetAttributesBase {

  IssueChangeSetAttributesContent(String event, String createdAt, String syncedAt,
                                  String createdBy, IssueChanges changes) {
    super(event, createdAt, syncedAt, createdBy, changes);
  }

  @Override
  public ContentValues getContentValues() {
    final ContentValues values = new ContentValues(5);
    ChangesetMapper converter =
        new ChangesetMapper();
    values.put("event", getEvent());
    values.put("created_at", getCreatedAt());
    values.put("synced_at", getSyncedAt());
    values.put("created_by", getCreatedBy());
    // The changes object is encoded by ChangesetMapper.write under "changes", which mirrors the
    // converter.read call in the cursor factory.
    converter.write(values, "changes", getChanges());
    return values;
  }

}
