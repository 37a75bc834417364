/*
 * Acts as an injection Provider that hands out one shared factory and returns a new
 * FalseBooleanSetting on every get call.
 */
package com.evrinex.bim.docs.data.model.mainpage;

/** Factory for {@link FalseBooleanSetting}. */
public final class FalseBooleanSettingFactory implements javax.inject.Provider<FalseBooleanSetting>{
    private static final class Holder {
        /**
         * Holder is initialized on first use, so the instance is created once without explicit
         * locking.
         */
        private static final FalseBooleanSettingFactory INSTANCE = new FalseBooleanSettingFactory();
    }

    public static FalseBooleanSettingFactory getInstance() {
        return Holder.INSTANCE;
    }

    /** Create an instance of a {@link FalseBooleanSetting}. */
    public static FalseBooleanSetting newSetting() {
        return new FalseBooleanSetting();
    }

    @Override
    public FalseBooleanSetting get() {
        return newSetting();
    }
}
