/*
 * Maps each item of an Rx stream to the held action. First it passes the action and the item, cast
 * to LaborWidgetEntity, to DailyLogActionHandler.logStep.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;

import rx.functions.Func1;

public final class ActionLaborCallback implements Func1 {
    public final ActionEntity action;

    public ActionLaborCallback(ActionEntity action) {
        this.action = action;
    }

    @Override // rx.functions.Func1
    public final Object call(Object widget) {
        DailyLogActionHandler.logStep(this.action, (LaborWidgetEntity) widget);
        return this.action;
    }
}
