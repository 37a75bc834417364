/*
 * Rx two-argument combiner bound to one labor widget item: it passes the item, the first argument
 * as a Boolean and the second as an ActionEntity to DailyLogRepository.applyLaborItemUpdate, then
 * emits the item.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;

import rx.functions.Func2;

public final class LaborWidgetItemCall implements Func2 {
    public final LaborWidgetItemEntity item;

    public LaborWidgetItemCall(LaborWidgetItemEntity laborWidgetItemEntity) {
        this.item = laborWidgetItemEntity;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        DailyLogRepository.applyLaborItemUpdate(this.item, (Boolean) obj, (ActionEntity) obj2);
        return this.item;
    }
}
