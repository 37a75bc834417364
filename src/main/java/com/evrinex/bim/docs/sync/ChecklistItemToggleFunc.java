package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

import rx.functions.Func1;

/**
 * Passes the given flag with the checklist item to the repository and returns the checklist item
 * given at construction.
 *
 */
public final class ChecklistItemToggleFunc implements Func1<Boolean, ChecklistItemAttachmentEntity> {

  /**
   * The same item instance is returned from every call.
   */
  public final ChecklistItemAttachmentEntity checklistItem;

  public ChecklistItemToggleFunc(ChecklistItemAttachmentEntity checklistItem) {
    this.checklistItem = checklistItem;
  }

  @Override
  public ChecklistItemAttachmentEntity call(Boolean enumValue) {
    // The repository call runs before the item is returned; the incoming flag is not passed on
    // downstream.
    ActionRepository.access$5100(checklistItem, enumValue);
    return checklistItem;
  }
}
