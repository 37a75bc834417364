/*
 * Builds an AppNetworkMonitor by passing a NetworkConnectivityChecker to
 * AppModule.provideNetworkRepo. get() first pulls a checker from the injected provider, then
 * delegates to the static provide, which makes the module call and null-checks the result. The
 * factory keeps no instance, so every get() asks both the checker provider and the module again.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthStoreFactory implements Provider {
    private final AppModule module;
    private final Provider<NetworkConnectivityChecker> connectivityCheckerProvider;

    public AuthStoreFactory(final AppModule module, final Provider<NetworkConnectivityChecker> connectivityCheckerProvider) {
        this.module = module;
        this.connectivityCheckerProvider = connectivityCheckerProvider;
    }

    public static AuthStoreFactory create(final AppModule module,
                                          final Provider<NetworkConnectivityChecker> connectivityCheckerProvider) {
        return new AuthStoreFactory(module, connectivityCheckerProvider);
    }

    /**
     * Callable directly when the checker is already in hand, skipping the provider lookup and any
     * factory instance.
     */
    public static AppNetworkMonitor provide(final AppModule instance,
                                            final NetworkConnectivityChecker connectivityChecker) {
        final AppNetworkMonitor appNetworkMonitor = instance.provideNetworkRepo(connectivityChecker);
        Preconditions.checkNotNull(
                appNetworkMonitor,
                "Cannot return null from a non-@Nullable @Provides method");
        return appNetworkMonitor;
    }

    @Override
    public AppNetworkMonitor get() {
        return provide(module, connectivityCheckerProvider.get());
    }
}
