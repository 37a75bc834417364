/*
 * Assembles an AuthenticationSelector from two AuthApi instances and a GeoRegionStore via
 * AppModule.createCombinedRepo. The two AuthApi providers have the same type, so only their
 * position tells them apart: the first goes to the module's first parameter and the second to its
 * second. get() resolves all three providers, then the static provide calls the module and refuses
 * a null result with a NullPointerException.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.network.AuthApi;
import com.evrinex.bim.docs.network.AuthenticationSelector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CombinedRepositoryFactory implements Provider {
    private final AppModule module;
    /**
     * Bound to the module's first AuthApi slot; swapping this with secondRepoProvider at
     * construction would still type-check but hand the module its two arguments in reverse order.
     */
    private final Provider<AuthApi> firstRepoProvider;
    private final Provider<AuthApi> secondRepoProvider;
    private final Provider<GeoRegionStore> geoRegionStoreProvider;

    public CombinedRepositoryFactory(final AppModule module, final Provider<AuthApi> firstRepoProvider,
                                     final Provider<AuthApi> secondRepoProvider,
                                     final Provider<GeoRegionStore> geoRegionStoreProvider) {
        this.module = module;
        this.firstRepoProvider = firstRepoProvider;
        this.secondRepoProvider = secondRepoProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
    }

    public static CombinedRepositoryFactory create(final AppModule module,
                                                   final Provider<AuthApi> firstRepoProvider, final Provider<AuthApi> secondRepoProvider,
                                                   final Provider<GeoRegionStore> geoRegionStoreProvider) {
        return new CombinedRepositoryFactory(module, firstRepoProvider, secondRepoProvider, geoRegionStoreProvider);
    }

    public static AuthenticationSelector provide(final AppModule instance, final AuthApi firstRepoProvider,
                                                 final AuthApi secondRepoProvider,
                                                 final GeoRegionStore geoRegionStore) {
        final AuthenticationSelector authenticationSelector = instance.createCombinedRepo(firstRepoProvider,
                secondRepoProvider,
                geoRegionStore);
        Preconditions.checkNotNull(
                authenticationSelector,
                "Cannot return null from a non-@Nullable @Provides method");
        return authenticationSelector;
    }

    @Override
    public AuthenticationSelector get() {
        // Java evaluates these arguments left to right, so the providers are queried first,
        // second, then region store; if one throws, the later ones and the module are not called.
        return provide(module, firstRepoProvider.get(), secondRepoProvider.get(), geoRegionStoreProvider.get());
    }
}
