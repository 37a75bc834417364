/*
 * Builds an ApplicationContextHolder by passing a Context to AppModule.provideConnectivity. get()
 * fetches the Context from the injected provider, then the static provide calls the module and
 * throws NullPointerException if it returns null.
 */
package com.evrinex.bim.docs.di.module;

import android.content.Context;

import com.evrinex.bim.docs.network.ApplicationContextHolder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigFactory implements Provider<ApplicationContextHolder> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public NetworkConfigFactory(final AppModule module, final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NetworkConfigFactory create(final AppModule module, final Provider<Context> contextProvider) {
        return new NetworkConfigFactory(module, contextProvider);
    }

    public static ApplicationContextHolder provide(final AppModule instance, final Context contextProvider) {
        final ApplicationContextHolder connectionStatusProvider = instance.provideConnectivity(contextProvider);
        Preconditions.checkNotNull(
                connectionStatusProvider,
                "Cannot return null from a non-@Nullable @Provides method");
        return connectionStatusProvider;
    }

    @Override
    public ApplicationContextHolder get() {
        // The Context is requested anew on every get(), so the holder is built from whatever the
        // context provider returns at that moment.
        return provide(module, contextProvider.get());
    }
}
