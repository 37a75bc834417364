/*
 * Combines two CustomAttributeApi instances and a GeoRegionStore into the selector returned by
 * AppModule.createCombinedIssueRepo. The two CustomAttributeApi providers have one type, so only
 * their position separates them: the first one's value becomes the module's first argument, the
 * second one's its second. get() queries the first, second and region-store providers left to
 * right, and the static provide calls the module and throws NullPointerException instead of
 * returning null.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.network.CustomAttributeApi;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncManagerFactory implements Provider {
    private final AppModule module;
    private final Provider<CustomAttributeApi> firstProvider;
    /**
     * Swapping this with firstProvider at construction still type-checks, since both are
     * Provider<CustomAttributeApi>, but reverses the order in which the module receives them.
     */
    private final Provider<CustomAttributeApi> secondProvider;
    private final Provider<GeoRegionStore> geoRegionStoreProvider;

    public SyncManagerFactory(final AppModule module, final Provider<CustomAttributeApi> firstProvider,
                              final Provider<CustomAttributeApi> secondProvider,
                              final Provider<GeoRegionStore> geoRegionStoreProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
    }

    public static SyncManagerFactory create(final AppModule module,
                                            final Provider<CustomAttributeApi> firstProvider,
                                            final Provider<CustomAttributeApi> secondProvider,
                                            final Provider<GeoRegionStore> geoRegionStoreProvider) {
        return new SyncManagerFactory(module, firstProvider, secondProvider, geoRegionStoreProvider);
    }

    public static MoshiForgeServiceSelector provide(final AppModule instance,
                                                    final CustomAttributeApi firstProvider,
                                                    final CustomAttributeApi secondProvider,
                                                    final GeoRegionStore geoRegionStore) {
        final MoshiForgeServiceSelector moshiForgeServiceSelector = instance.createCombinedIssueRepo(firstProvider,
                secondProvider,
                geoRegionStore);
        Preconditions.checkNotNull(
                moshiForgeServiceSelector,
                "Cannot return null from a non-@Nullable @Provides method");
        return moshiForgeServiceSelector;
    }

    @Override
    public MoshiForgeServiceSelector get() {
        // Nothing is cached, so every get() re-runs all three providers and the module method.
        return provide(
                module, firstProvider.get(), secondProvider.get(), geoRegionStoreProvider.get());
    }
}
