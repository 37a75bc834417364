/*
 * Wraps one checklist-item attachment save as a Callable that writes it through
 * DatabaseHelper.saveChecklistItemAttachment and then returns the same object.
 */
package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

import java.util.concurrent.Callable;

public final class ChecklistSaveTask implements Callable<ChecklistItemAttachmentEntity> {
  public final DatabaseHelper dao;
  public final ChecklistItemAttachmentEntity checklist;

  public ChecklistSaveTask(DatabaseHelper dao, ChecklistItemAttachmentEntity checklist) {
    this.dao = dao;
    this.checklist = checklist;
  }

  @Override
  public ChecklistItemAttachmentEntity call() {
    // If the save throws, call() throws too and nothing is returned.
    dao.saveChecklistItemAttachment(checklist);
    return checklist;
  }
}
