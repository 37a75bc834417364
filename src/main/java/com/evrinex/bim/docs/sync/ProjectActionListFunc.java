/*
 * Rx mapping step that takes a raw List and hands it, with the stored project and action, to
 * FolderSyncActionHandler.syncFoldersAndReturnAction. It then emits the stored action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.List;

import rx.functions.Func1;

public final class ProjectActionListFunc
    implements Func1<List, ActionEntity> {

  public final FolderSyncActionHandler syncManager;
  public final ProjectEntity project;
  public final ActionEntity action;

  public ProjectActionListFunc(
      FolderSyncActionHandler syncManager,
      ProjectEntity project,
      ActionEntity action) {

    this.syncManager = syncManager;
    this.project = project;
    this.action = action;
  }

  @Override
  public ActionEntity call(List items) {
    // Any value returned by syncFoldersAndReturnAction is ignored; the result is always the action
    // captured at construction.
    syncManager.syncFoldersAndReturnAction(project, action, items);
    return action;
  }
}
