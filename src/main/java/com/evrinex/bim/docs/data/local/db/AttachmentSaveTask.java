/*
 * Wraps one attachment save as a Callable: call() passes the attachment, issue id and issue type
 * to DatabaseHelper.saveAttachment, then returns the same attachment object.
 */
package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import java.util.concurrent.Callable;

public final class AttachmentSaveTask implements Callable<IssueAttachment> {
  public final DatabaseHelper dao;
  public final IssueAttachment attachment;
  public final String issueId;
  public final IssueType source;

  public AttachmentSaveTask(DatabaseHelper dao, IssueAttachment attachment, String issueId,
      IssueType source) {
    this.dao = dao;
    this.attachment = attachment;
    this.issueId = issueId;
    this.source = source;
  }

  @Override
  public IssueAttachment call() {
    // An exception from the save propagates out of call(), and no attachment is returned.
    dao.saveAttachment(attachment, issueId, source);
    return attachment;
  }
}
