/*
 * Implements javax.inject.Provider for NetworkConnectivityChecker by holding providers of the
 * Android Context and the OkHttpClient and resolving both whenever get is called. The static
 * create and newNetworkConnectivityChecker helpers let callers build the factory, or a checker,
 * directly.
 */
package com.evrinex.bim.docs.network;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkConnectivityCheckerFactory implements Provider<NetworkConnectivityChecker> {
    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> clientProvider;

    public NetworkConnectivityCheckerFactory(Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Nothing is cached: each call resolves both providers again and returns a new checker.
     */
    @Override
    public NetworkConnectivityChecker get() {
        return newNetworkConnectivityChecker(contextProvider.get(), clientProvider.get());
    }

    public static NetworkConnectivityCheckerFactory create(Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
        return new NetworkConnectivityCheckerFactory(contextProvider, clientProvider);
    }

    public static NetworkConnectivityChecker newNetworkConnectivityChecker(Context appContext, OkHttpClient httpClient) {
        return new NetworkConnectivityChecker(appContext, httpClient);
    }
}
