package com.evrinex.bim.docs.issue.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import n.o.e_2;

/**
 * Discards the container sync result and always emits the bound action.
 */
public final class RootCauseSyncFlagAction implements e_2 {

    public final ActionEntity action;

    public RootCauseSyncFlagAction(ActionEntity action) {
        this.action = action;
    }

    @Override
    public Object call(Object success) {
        return this.action;
    }
}
