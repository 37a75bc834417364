package com.evrinex.bim.docs.ui.dailylogs.list;

import n.o.e_2;

/** Passes a boolean value through unchanged, for use as a filter. */
public final class IdentityBooleanFunc implements e_2<Boolean, Boolean> {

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
