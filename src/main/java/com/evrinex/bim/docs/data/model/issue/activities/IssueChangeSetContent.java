/*
 * Serializes an IssueChangeSet into four ContentValues entries, using the column names that
 * IssueChangeSetBase.createFromCursor reads.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import com.evrinex.bim.docs.data.model.issue.activities.values.LinkAttributesMapper;

abstract class IssueChangeSetContent extends IssueChangeSetBase {

  IssueChangeSetContent(String issueType, String containerId, String id,
                        IssueChangeSetAttributes attributes) {
    super(issueType, containerId, id, attributes);
  }

  @Override
  public ContentValues toContentValues() {
    final ContentValues values = new ContentValues(4);
    LinkAttributesMapper converter =
        new LinkAttributesMapper();
    // A null issue type or container id is stored as SQL NULL, which the cursor factory turns back
    // into null.
    values.put("extra_issue_type", getIssueType());
    values.put("extra_container_id", getContainerId());
    values.put("id", getId());
    converter.write(values, "attrs", getAttributes());
    return values;
  }

}
