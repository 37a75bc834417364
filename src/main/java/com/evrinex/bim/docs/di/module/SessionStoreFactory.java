/*
 * Supplies an AnalyticsReporter from AppModule.provideHelper; whatever the class name suggests,
 * that reporter is the only value built here, returned by get() through the static provide, which
 * rejects null with a NullPointerException.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.network.AnalyticsReporter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStoreFactory implements Provider {
    private final AppModule module;

    public SessionStoreFactory(final AppModule module) {
        this.module = module;
    }

    public static SessionStoreFactory create(final AppModule module) {
        return new SessionStoreFactory(module);
    }

    public static AnalyticsReporter provide(final AppModule instance) {
        final AnalyticsReporter analyticsReporter = instance.provideHelper();
        Preconditions.checkNotNull(
                analyticsReporter,
                "Cannot return null from a non-@Nullable @Provides method");
        return analyticsReporter;
    }

    @Override
    public AnalyticsReporter get() {
        // Takes no dependencies, so get() is just the module call plus the null check.
        return provide(module);
    }
}
