/*
 * Rx mapping function that passes the stored labor widget item and the emitted ActionEntity to
 * DailyLogWidgetManager.access$3900, then emits the labor item, so downstream continues with the
 * item instead of the action.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;

import rx.functions.Func1;

public final class LaborItemCall implements Func1 {
    public final LaborWidgetItemEntity laborItem;

    public LaborItemCall(LaborWidgetItemEntity laborItem) {
        this.laborItem = laborItem;
    }

    @Override
    public final Object call(Object obj) {
        LaborWidgetItemEntity laborItem = this.laborItem;
        DailyLogWidgetManager.access$3900(laborItem, (ActionEntity) obj);
        return laborItem;
    }
}
