/*
 * Turns a Boolean emission into the captured action. The action and the flag go to
 * DailyLogActionHandler.logStep, then the same action object is returned for the next stage.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.functions.Func1;

public final class ActionStatusUpdater
        implements Func1 {

    public final ActionEntity action;

    public ActionStatusUpdater(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final Object call(Object self) {
        ActionEntity action = this.action;
        DailyLogActionHandler.logStep(
                action,
                (Boolean) self
        );
        return action;
    }
}
