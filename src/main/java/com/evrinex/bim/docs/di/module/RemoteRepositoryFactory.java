/*
 * Produces an AuthApi through AppModule.provideEmeaRoomRepo from a PreferenceAccessor, an
 * AuthTokenStore and a LoginSessionStore. get() resolves the three providers left to right and
 * passes the results to the static provide, which calls the module and stops a null return with a
 * NullPointerException. The inputs match OfflineRepositoryFactory exactly and only the module
 * method differs, so swapping the two factories where AuthApi providers are wired would silently
 * change which method builds each instance.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.AuthApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<AuthTokenStore> storeProvider;
    private final Provider<LoginSessionStore> loginSessionStoreProvider;

    public RemoteRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                   final Provider<AuthTokenStore> storeProvider,
                                   final Provider<LoginSessionStore> loginSessionStoreProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.storeProvider = storeProvider;
        this.loginSessionStoreProvider = loginSessionStoreProvider;
    }

    public static RemoteRepositoryFactory create(final AppModule module,
                                                 final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                                 final Provider<AuthTokenStore> storeProvider,
                                                 final Provider<LoginSessionStore> loginSessionStoreProvider) {
        return new RemoteRepositoryFactory(module, preferenceAccessorProvider, storeProvider, loginSessionStoreProvider);
    }

    /**
     * Static entry point for callers that already hold all three inputs; it adds nothing beyond
     * the module call and the null check.
     */
    public static AuthApi provide(final AppModule instance, final PreferenceAccessor preferenceAccessor,
                                  final AuthTokenStore store,
                                  final LoginSessionStore mapper) {
        final AuthApi backendRepo = instance.provideEmeaRoomRepo(preferenceAccessor, store, mapper);
        Preconditions.checkNotNull(
                backendRepo,
                "Cannot return null from a non-@Nullable @Provides method");
        return backendRepo;
    }

    @Override
    public AuthApi get() {
        // Because nothing is stored, each call re-queries all three providers and the module.
        return provide(module, preferenceAccessorProvider.get(), storeProvider.get(), loginSessionStoreProvider.get());
    }
}
