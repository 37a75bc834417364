/*
 * A Func1 step that hands the stored action and the incoming checklist data to
 * ActionRepository.processChecklistList. It then emits the action, so the chain continues with the
 * action rather than the list.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData;

import rx.functions.Func1;

/**
 * Processes the synced checklist list for the action and returns the action.
 */
public final class UpdateChecklistAction implements Func1 {

  public final ActionRepository target;
  public final ActionEntity entity;

  public UpdateChecklistAction(ActionRepository target, ActionEntity entity) {
    this.target = target;
    this.entity = entity;
  }

  @Override
  public final Object call(Object list) {
    // The input must be SyncChecklistListActionData or null; anything else throws
    // ClassCastException before processing.
    target.processChecklistList(entity, (SyncChecklistListActionData) list);
    return entity;
  }
}
