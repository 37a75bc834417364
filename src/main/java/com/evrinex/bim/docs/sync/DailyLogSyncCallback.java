/*
 * Func1 that passes the captured action and an emitted DailyLogEntity to
 * DailyLogActionHandler.logStep, then emits the action rather than the entity.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

import rx.functions.Func1;

public final class DailyLogSyncCallback implements Func1 {
    public final ActionEntity action;

    public DailyLogSyncCallback(ActionEntity action) {
        this.action = action;
    }

    @Override
    public final Object call(Object obj) {
        DailyLogActionHandler.logStep(this.action, (DailyLogEntity) obj);
        return this.action;
    }
}
