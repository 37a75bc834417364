/*
 * Callable that saves one issue comment through the given DatabaseHelper, together with its issue
 * id, issue type and project id, and then returns the same comment object. This lets a caller run
 * the save on a background scheduler and get the item back. An exception thrown by the save leaves
 * call() without a result.
 */
package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;

import java.util.concurrent.Callable;

/**
 * Callable used to save an issue comment locally
 */
public final class IssueCommentSaveTask implements Callable<BaseIssueComment> {
  public final DatabaseHelper database;
  public final BaseIssueComment comment;
  public final String issueId;
  public final IssueType issueType;
  public final String projectId;

  public IssueCommentSaveTask(final DatabaseHelper database, final BaseIssueComment comment, final String issueId,
                              final IssueType type, final String projectId) {
    this.database = database;
    this.comment = comment;
    this.issueId = issueId;
    this.issueType = type;
    this.projectId = projectId;
  }

  @Override
  public BaseIssueComment call() {
    database.saveIssueComment(comment, issueId, issueType, projectId);
    return comment;
  }
}
