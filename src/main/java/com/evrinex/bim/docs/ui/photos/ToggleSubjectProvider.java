/*
 * A singleton provider, created on the first getInstance call, whose get() makes a fresh
 * ToggleSubject every time. Presenters that must share one toggle stream need the same instance
 * passed in, not separate get() calls.
 */
package com.evrinex.bim.docs.ui.photos;

import javax.inject.Provider;

public final class ToggleSubjectProvider
        implements Provider<ToggleSubject> {

    /**
     * Handle on demand singleton initialization.
     */
    private static class SingletonHolder {
        private static final ToggleSubjectProvider INSTANCE = new ToggleSubjectProvider();
    }

    public static ToggleSubjectProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public ToggleSubject get() {
        return create();
    }

    public static ToggleSubject create() {
        return new ToggleSubject();
    }

}
