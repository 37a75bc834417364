/*
 * An RxJava Func1 that passes the held ActionEntity and an incoming Boolean to
 * ActionRepository.access$5700, then returns the action itself, so a map step swaps the flag for
 * the action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionUpdater implements Func1 {
    public final ActionEntity action;

    public ActionUpdater(ActionEntity actionEntity) {
        this.action = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        ActionEntity action = this.action;
        ActionRepository.access$5700(action, (Boolean) obj);
        return action;
    }
}
