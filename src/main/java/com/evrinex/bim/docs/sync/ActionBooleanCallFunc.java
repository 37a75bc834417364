/*
 * Binds one ActionEntity so an Rx map step can pass each emitted Boolean to
 * ChecklistSyncRepository.setActionFlag for it and emit that same entity.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionBooleanCallFunc implements Func1 {
    public final ActionEntity a;

    public ActionBooleanCallFunc(ActionEntity actionEntity) {
        this.a = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        ActionEntity actionEntity = this.a;
        // The cast requires a Boolean or null emission; any other type throws ClassCastException.
        ChecklistSyncRepository.setActionFlag(actionEntity, (Boolean) obj);
        return actionEntity;
    }
}
