package com.evrinex.bim.docs.ui.dailylogs.list;

import rx.functions.Func1;

/** Passes a boolean value through unchanged, for use as a filter. */
public final class IdentityBooleanFunc implements Func1<Boolean, Boolean> {

    /**
     * Stateless and shared; as a filter it lets only true through.
     */
    public static final IdentityBooleanFunc INSTANCE = new IdentityBooleanFunc();

    private IdentityBooleanFunc() {
    }

    @Override
    public Boolean call(final Boolean boolValue) {
        return boolValue;
    }
}
