/*
 * Produces an AuthApi via AppModule.provideUsRoomRepo from a PreferenceAccessor, an AuthTokenStore
 * and a LoginSessionStore. get() asks the three providers in that order and hands the results to
 * the static provide, which calls the module and blocks a null result with a NullPointerException.
 * RemoteRepositoryFactory takes exactly the same three inputs but calls provideEmeaRoomRepo, so
 * the two factories give AuthApi instances built by different module methods;
 * CombinedRepositoryFactory accepts two AuthApi providers by position.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.AuthApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<AuthTokenStore> storeProvider;
    private final Provider<LoginSessionStore> loginSessionStoreProvider;

    public OfflineRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                    final Provider<AuthTokenStore> storeProvider,
                                    final Provider<LoginSessionStore> loginSessionStoreProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.storeProvider = storeProvider;
        this.loginSessionStoreProvider = loginSessionStoreProvider;
    }

    public static OfflineRepositoryFactory create(final AppModule module,
                                                  final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                                  final Provider<AuthTokenStore> storeProvider,
                                                  final Provider<LoginSessionStore> loginSessionStoreProvider) {
        return new OfflineRepositoryFactory(module, preferenceAccessorProvider, storeProvider, loginSessionStoreProvider);
    }

    public static AuthApi provide(final AppModule instance,
                                  final PreferenceAccessor preferenceAccessor,
                                  final AuthTokenStore store,
                                  final LoginSessionStore mapper) {
        final AuthApi backendRepo = instance.provideUsRoomRepo(preferenceAccessor, store, mapper);
        Preconditions.checkNotNull(
                backendRepo,
                "Cannot return null from a non-@Nullable @Provides method");
        return backendRepo;
    }

    @Override
    public AuthApi get() {
        // If any provider throws, those after it are not queried and the module is never called.
        return provide(module, preferenceAccessorProvider.get(), storeProvider.get(), loginSessionStoreProvider.get());
    }
}
