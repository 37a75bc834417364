/*
 * Stateless Rx two-argument combiner, shared through INSTANCE, that passes a DailyLogEntity and an
 * ActionEntity to DailyLogRepository.attachAction and returns the daily log; a swapped argument
 * order fails the casts.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

import rx.functions.Func2;

public final class DailyLogActionMerge implements Func2 {
    public static final DailyLogActionMerge INSTANCE = new DailyLogActionMerge();

    private DailyLogActionMerge() {
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        DailyLogEntity entity = (DailyLogEntity) obj;
        DailyLogRepository.attachAction(entity, (ActionEntity) obj2);
        return entity;
    }
}
