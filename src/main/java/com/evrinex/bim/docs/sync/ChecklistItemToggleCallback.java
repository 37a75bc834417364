package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;

import rx.functions.Func1;

/**
 * Applies the sync flag to the checklist item and passes the same item on.
 */
public final class ChecklistItemToggleCallback implements Func1<Boolean, ChecklistSectionItem> {

  public final ChecklistSectionItem checklistItem;

  public ChecklistItemToggleCallback(ChecklistSectionItem checklistItem) {
    this.checklistItem = checklistItem;
  }

  @Override
  public ChecklistSectionItem call(Boolean isSyncOn) {
    // The flag is written onto this same item object, which is then handed on, so all holders of
    // it see the change.
    ChecklistItemDispatcher.applyItemSyncState(checklistItem, isSyncOn);
    return checklistItem;
  }
}
