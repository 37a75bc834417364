/*
 * Exposes a Moshi instance from AppModule.provideMoshi; get() delegates to the static provide,
 * which turns a null module result into a NullPointerException.
 */
package com.evrinex.bim.docs.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the com.squareup.moshi.Moshi instance from AppModule.provideMoshi. Each get() call asks
 * the module again.
 */
public final class MoshiFactory implements Provider {
    private final AppModule module;

    public MoshiFactory(final AppModule module) {
        this.module = module;
    }

    public static MoshiFactory create(final AppModule module) {
        return new MoshiFactory(module);
    }

    public static com.squareup.moshi.Moshi provide(final AppModule instance) {
        final com.squareup.moshi.Moshi moshi = instance.provideMoshi();
        Preconditions.checkNotNull(moshi,
                "Cannot return null from a non-@Nullable @Provides method");
        return moshi;
    }

    /**
     * Narrows the raw Provider's Object return type to Moshi, so callers holding this factory need
     * no cast.
     */
    @Override
    public com.squareup.moshi.Moshi get() {
        return provide(module);
    }
}
