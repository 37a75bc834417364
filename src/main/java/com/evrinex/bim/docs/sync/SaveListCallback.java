/*
 * Rx function that passes the held list and the Boolean emission to
 * DailyLogRepository.applySyncResult, then emits the same list.
 */
package com.evrinex.bim.docs.sync;

import java.util.List;

import rx.functions.Func1;

public final class SaveListCallback implements Func1 {

    public final List items;

    public SaveListCallback(List list) {
        items = list;
    }

    @Override
    public final Object call(Object obj) {
        DailyLogRepository.applySyncResult(this.items, (Boolean) obj);
        return items;
    }
}
