/*
 * Wraps a repository call so that it runs only when call() is invoked, and then hands back the
 * same action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;

import java.util.concurrent.Callable;

/**
 * A Callable that runs the repository step for the given action and then returns that action.
 */
public final class DeferredActionCall implements Callable<ActionEntity> {

  /**
   * All inputs are fixed at construction, so the later call uses exactly these values.
   */
  public final ActionRepository repository;
  public final String projectId;
  public final String issueId;
  public final boolean failedDelete;
  public final ActionEntity action;

  public DeferredActionCall(ActionRepository repository,
                            String projectId,
                            String issueId,
                            boolean failedDelete,
                            ActionEntity action) {
    this.repository = repository;
    this.projectId = projectId;
    this.issueId = issueId;
    this.failedDelete = failedDelete;
    this.action = action;
  }

  @Override
  public ActionEntity call() {
    // The action passed in is returned, not a result from syncChecklistPages, so downstream steps
    // keep working on the same object.
    repository.syncChecklistPages(projectId, issueId, failedDelete, action);
    return action;
  }
}
