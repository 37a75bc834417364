/*
 * RxJava 1 function that takes an upstream Boolean, applies it to the captured ActionEntity
 * through ActionRepository.applyActionResult, and emits that same entity so the chain continues
 * with it.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionEntityAction implements Func1 {
    public final ActionEntity action;

    public ActionEntityAction(ActionEntity action) {
        this.action = action;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        ActionEntity actionEntity = this.action;
        ActionRepository.applyActionResult(actionEntity, (Boolean) obj);
        return actionEntity;
    }
}
