/*
 * Passes the captured list and the incoming list to DailyLogActionHandler.logStep, then emits the
 * captured list, so downstream receives it rather than the emitted one.
 */
package com.evrinex.bim.docs.sync;

import java.util.List;

import rx.functions.Func1;

public final class ActionListUpdater2
        implements Func1 {

    public final List items;

    public ActionListUpdater2(List items) {
        this.items = items;
    }

    @Override
    public final Object call(Object self) {
        List items = this.items;
        DailyLogActionHandler.logStep(
                items,
                (List) self
        );
        return items;
    }
}
