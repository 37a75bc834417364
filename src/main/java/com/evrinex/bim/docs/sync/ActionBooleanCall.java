/*
 * Rx mapping function: hands the emitted Boolean and the stored action to
 * DailyLogActionHandler.logStep, then emits the stored action in place of the Boolean.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionBooleanCall implements Func1 {
    public final ActionEntity action;

    public ActionBooleanCall(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final Object call(Object obj) {
        ActionEntity action = this.action;
        DailyLogActionHandler.logStep(action, (Boolean) obj);
        return action;
    }
}
