/*
 * Passes the captured throwable and an emitted Long to LoginManager.handleTimeout, then emits the
 * throwable itself instead of the number.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class WorkerTimeoutHandler
        implements Func1 {

    public final Throwable throwable;

    public WorkerTimeoutHandler(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object call(Object self) {
        Throwable throwable = this.throwable;
        LoginManager.handleTimeout(
                throwable,
                (Long) self
        );
        return throwable;
    }
}
