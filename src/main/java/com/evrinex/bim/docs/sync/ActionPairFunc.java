/*
 * Rx map step that passes each emitted Pair, with the bound ActionEntity, to
 * ActionRepository.applyPairResult.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionPairFunc implements Func1 {
    public final ActionEntity a;

    public ActionPairFunc(ActionEntity actionEntity) {
        this.a = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        ActionEntity actionEntity = this.a;
        ActionRepository.applyPairResult(actionEntity, (Pair) obj);
        // It returns the bound entity, not the pair, so downstream operators keep working with the
        // action.
        return actionEntity;
    }
}
