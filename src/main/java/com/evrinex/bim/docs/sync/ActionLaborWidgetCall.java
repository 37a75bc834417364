/*
 * Rx mapping function that receives a LaborWidgetEntity, passes it with the stored action to
 * DailyLogActionHandler.logStep, and emits that stored action instead of the entity.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;

import rx.functions.Func1;

public final class ActionLaborWidgetCall implements Func1 {
    public final ActionEntity action;

    public ActionLaborWidgetCall(ActionEntity actionEntity) {
        this.action = actionEntity;
    }

    @Override
    public final Object call(Object obj) {
        DailyLogActionHandler.logStep(this.action, (LaborWidgetEntity) obj);
        return this.action;
    }
}
