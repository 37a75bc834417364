package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionUpdateCall implements Func1 {
    public final ActionEntity action;

    public ActionUpdateCall(ActionEntity action) {
        this.action = action;
    }

    /**
     * Hands the original and updated actions to ActionQueueManager, then passes the updated action
     * downstream.
     */
    @Override
    public final Object call(Object obj) {
        ActionEntity action = this.action;
        ActionEntity updated = (ActionEntity) obj;
        ActionQueueManager.access$3700(action, updated);
        return updated;
    }
}
