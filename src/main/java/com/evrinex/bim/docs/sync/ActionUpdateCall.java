/*
 * Rx mapping function that passes the action it was built with and the emitted updated action to
 * ActionQueueManager.logActionCompleted, then emits the updated action unchanged.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionUpdateCall implements Func1<ActionEntity, ActionEntity> {
    public final ActionEntity action;

    public ActionUpdateCall(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final ActionEntity call(ActionEntity obj) {
        ActionEntity action = this.action;
        ActionEntity updated = obj;
        ActionQueueManager.logActionCompleted(action, updated);
        return updated;
    }
}
