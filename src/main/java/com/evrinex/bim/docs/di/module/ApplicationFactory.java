/*
 * Supplies the Application held by AppModule through the Provider interface: get() passes the
 * stored module to the static provide, which calls provideApplication.
 */
package com.evrinex.bim.docs.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider<Application> {
    private final AppModule module;

    public ApplicationFactory(final AppModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(final AppModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provide(final AppModule instance) {
        final Application application = instance.provideApplication();
        // A null from the module becomes a NullPointerException with this message, so get() never
        // returns null.
        Preconditions.checkNotNull(
                application,
                "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    @Override
    public Application get() {
        return provide(module);
    }
}
