package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;

import rx.functions.Func1;

/**
 * Function class that passes a {@link ChecklistEntity2} with the {@link ActionEntity} to the
 * repository and returns the action.
 *
 */
public final class ActionChecklistFunc
    implements Func1<ChecklistEntity2, ActionEntity> {
  /**
   * Fixed at construction and returned from every call.
   */
  public final ActionEntity action;

  public ActionChecklistFunc(ActionEntity action) {
    this.action = action;
  }

  @Override
  public ActionEntity call(ChecklistEntity2 checklist) {
    // The checklist is handed over with the action, and the action, not the checklist, flows on.
    ActionRepository.access$5300(action, checklist);
    return action;
  }
}
