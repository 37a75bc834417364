package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

/**
 * Applies the sync flag to the action and passes the same action on.
 */
public final class ActionToggleCallback implements Func1<Boolean, ActionEntity> {

  public final ActionEntity action;

  public ActionToggleCallback(ActionEntity action) {
    this.action = action;
  }

  /**
   * Mutates the held action in place and returns that same instance, so downstream stages see the
   * flag already applied.
   */
  @Override
  public ActionEntity call(Boolean isSyncOn) {
    ActionDispatcher.applySyncState(
        action, isSyncOn
    );
    return action;
  }
}
