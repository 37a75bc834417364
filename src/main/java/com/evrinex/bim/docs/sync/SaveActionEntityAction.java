/*
 * A Func1 step that passes its input, with the stored key and entity, to
 * LbsSyncManager.finishSync. It then emits the stored entity in place of the input.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

/**
 * Finishes the sync of the action and returns the action.
 */
public final class SaveActionEntityAction implements Func1 {

  public final LbsSyncManager manager;
  public final String key;
  public final ActionEntity entity;

  public SaveActionEntityAction(LbsSyncManager manager, String key, ActionEntity entity) {
    this.manager = manager;
    this.key = key;
    this.entity = entity;
  }

  @Override
  public final Object call(Object item) {
    manager.finishSync(key, entity, item);
    return entity;
  }
}
