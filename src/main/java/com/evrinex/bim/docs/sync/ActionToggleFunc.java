package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

/**
 * Passes the given flag with the action to the manager and returns the action given at construction.
 */
public final class ActionToggleFunc implements Func1<Boolean, ActionEntity> {
  public final ActionEntity action;

  public ActionToggleFunc(ActionEntity action) {
    this.action = action;
  }

  @Override
  public ActionEntity call(Boolean enumValue) {
    // Runs for its effect only; the incoming flag is not returned, the stored action is.
    ActionDispatcher.applySyncState(action, enumValue);
    return action;
  }
}
