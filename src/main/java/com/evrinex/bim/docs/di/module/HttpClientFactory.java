/*
 * Hands out the OkHttpClient from AppModule.provideOkHttpClient through the Provider interface,
 * with provide doing the module call and a null check that throws NullPointerException.
 */
package com.evrinex.bim.docs.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Provider<OkHttpClient> {
    private final AppModule module;

    public HttpClientFactory(final AppModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(final AppModule module) {
        return new HttpClientFactory(module);
    }

    public static OkHttpClient provide(final AppModule instance) {
        final OkHttpClient okHttpClient = instance.provideOkHttpClient();
        Preconditions.checkNotNull(
                okHttpClient,
                "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }

    @Override
    public OkHttpClient get() {
        // No client is stored here; every get() asks the module again, so whether callers share
        // one client depends on what the module returns.
        return provide(module);
    }
}
