/*
 * Exposes the Context returned by AppModule.provideContext as a Provider<Context>; get() and the
 * static provide both reach the module, and provide turns a null result into a
 * NullPointerException instead of returning it.
 */
package com.evrinex.bim.docs.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
    private final AppModule module;

    public ContextFactory(final AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(final AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provide(final AppModule instance) {
        final Context context = instance.provideContext();
        Preconditions.checkNotNull(
                context,
                "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public Context get() {
        return provide(module);
    }
}
