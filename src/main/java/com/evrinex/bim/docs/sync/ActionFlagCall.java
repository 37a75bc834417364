/*
 * Rx mapping function that passes the stored string and the emitted Boolean to
 * SyncCoordinator.access$4400, then emits the string.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class ActionFlagCall implements Func1 {
    public final String value;

    public ActionFlagCall(String value) {
        this.value = value;
    }

    @Override
    public final Object call(Object obj) {
        String value = this.value;
        SyncCoordinator.access$4400(value, (Boolean) obj);
        return value;
    }
}
