package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;

import rx.functions.Func1;

/**
 * Passes the given flag with the checklist section to the repository and returns the section.
 */
public final class ChecklistToggleFunc implements Func1<Boolean, ChecklistSectionEntity> {

  /**
   * Returned unchanged as the output whatever flag arrives.
   */
  public final ChecklistSectionEntity checklist;

  public ChecklistToggleFunc(ChecklistSectionEntity checklist) {
    this.checklist = checklist;
  }

  @Override
  public ChecklistSectionEntity call(Boolean enumValue) {
    // The section is handed over with the incoming flag before being returned, so downstream steps
    // receive it only after that call completes.
    ActionRepository.access$5400(checklist, enumValue);
    return checklist;
  }
}
