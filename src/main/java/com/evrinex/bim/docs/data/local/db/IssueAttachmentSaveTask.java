/*
 * Callable that saves one issue attachment through the given DatabaseHelper, together with the
 * issue id, issue type, project id and container id it belongs to, and then returns the same
 * attachment object. This lets a caller run the save on a background scheduler and get the saved
 * item back. An exception thrown by the save propagates out of call().
 */
package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import java.util.concurrent.Callable;

/**
 * Callable used to save an issue attachment locally
 */
public final class IssueAttachmentSaveTask implements Callable<IssueAttachment> {
  public final DatabaseHelper database;
  public final IssueAttachment attachment;
  public final String issueId;
  public final IssueType issueType;
  public final String projectId;
  public final String containerId;

  public IssueAttachmentSaveTask(final DatabaseHelper database, final IssueAttachment attachment, final String issueId,
                                 final IssueType type, final String projectId, final String containerId) {
    this.database = database;
    this.attachment = attachment;
    this.issueId = issueId;
    this.issueType = type;
    this.projectId = projectId;
    this.containerId = containerId;
  }

  @Override
  public IssueAttachment call() {
    database.saveIssueAttachment(attachment, issueId, issueType, projectId, containerId);
    return attachment;
  }
}
