/*
 * Stateless map step shared through INSTANCE: each emitted String goes to
 * BaseIssueSyncManager.logErrorMessage and is re-emitted unchanged, and any non-String item fails
 * the cast.
 */
package com.evrinex.bim.docs.issue.sync;

import rx.functions.Func1;

public final class ErrorMessageAction implements Func1 {

    public static final ErrorMessageAction INSTANCE = new ErrorMessageAction();

    private ErrorMessageAction() {
        // private constructor to prevent multiple instantiation
    }

    @Override
    public Object call(Object s) {
        BaseIssueSyncManager.logErrorMessage((String) s);
        return s;
    }
}
