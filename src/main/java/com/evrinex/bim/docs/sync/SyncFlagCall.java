/*
 * Stateless Rx mapping function, shared as INSTANCE, that passes each emitted Boolean to
 * IssueSyncManager.access$3800 and re-emits it unchanged.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class SyncFlagCall implements Func1 {
    public static final SyncFlagCall INSTANCE;

    static {
        INSTANCE = new SyncFlagCall();
    }

    private SyncFlagCall() {
    }

    @Override
    public final Object call(Object obj) {
        Boolean flag = (Boolean) obj;
        IssueSyncManager.access$3800(flag);
        return flag;
    }
}
