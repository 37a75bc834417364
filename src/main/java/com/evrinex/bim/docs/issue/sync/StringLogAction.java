/*
 * Stateless map step shared through INSTANCE: each emitted String goes to
 * BaseIssueSyncManager.logString and is re-emitted unchanged, and any non-String item fails the
 * cast.
 */
package com.evrinex.bim.docs.issue.sync;

import rx.functions.Func1;

public final class StringLogAction implements Func1 {

    public static final StringLogAction INSTANCE = new StringLogAction();

    private StringLogAction() {
        // private constructor to prevent multiple instantiation
    }

    @Override
    public Object call(Object s) {
        BaseIssueSyncManager.logString((String) s);
        return s;
    }
}
