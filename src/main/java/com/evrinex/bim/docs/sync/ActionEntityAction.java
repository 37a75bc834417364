package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import n.o.Func1;

/**
 * Callback that applies a Boolean result to the stored action and then returns that action.
 */
public final class ActionEntityAction implements Func1 {
    public final ActionEntity action;

    public ActionEntityAction(ActionEntity action) {
        this.action = action;
    }

    @Override // n.o.Func1
    public final Object call(Object obj) {
        ActionEntity actionEntity = this.action;
        ActionRepository.applyActionResult(actionEntity, (Boolean) obj);
        return actionEntity;
    }
}
