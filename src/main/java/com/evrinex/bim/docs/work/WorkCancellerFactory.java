/*
 * Dependency-injection provider for WorkCanceller. The factory itself is a lazily created
 * singleton, but get() returns a new WorkCanceller each time.
 */
package com.evrinex.bim.docs.work;

import javax.inject.Provider;

public final class WorkCancellerFactory implements Provider {
    public static WorkCancellerFactory instance() {
        return InstanceHolder.INSTANCE;
    }

    public static WorkCanceller create() {
        return new WorkCanceller();
    }

    @Override
    public WorkCanceller get() {
        return create();
    }

    /**
     * The JVM initializes this holder once, on the first call to instance().
     */
    private static final class InstanceHolder {
        private static final WorkCancellerFactory INSTANCE = new WorkCancellerFactory();
    }
}
