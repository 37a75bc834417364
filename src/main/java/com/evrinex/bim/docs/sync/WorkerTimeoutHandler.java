package com.evrinex.bim.docs.sync;

import n.o.e_2;

/**
 * Hands the captured throwable and the incoming Long to UserRepository.handleTimeout, then emits
 * the throwable.
 */
public final class WorkerTimeoutHandler
        implements e_2 {

    public final Throwable throwable;

    public WorkerTimeoutHandler(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object call(Object self) {
        Throwable throwable = this.throwable;
        UserRepository.handleTimeout(
                throwable,
                (Long) self
        );
        return throwable;
    }
}
