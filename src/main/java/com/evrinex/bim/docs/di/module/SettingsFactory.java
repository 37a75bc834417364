/*
 * Combines two DocsApi instances and a GeoRegionStore into the selector built by
 * AppModule.createCombinedProjectRepo. Both DocsApi providers share one type, so their order in
 * the constructor is the only thing that decides which one the module sees first. get() resolves
 * the first, second and region-store providers in that order, and the static provide makes the
 * module call and refuses a null result with a NullPointerException.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.network.DocsApi;
import com.evrinex.bim.docs.network.ForgeServiceSelector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Provider {
    private final AppModule module;
    /**
     * Passed as the module's first DocsApi argument; the module, not this class, decides what that
     * slot means.
     */
    private final Provider<DocsApi> firstProvider;
    private final Provider<DocsApi> secondProvider;
    private final Provider<GeoRegionStore> geoRegionStoreProvider;

    public SettingsFactory(final AppModule module, final Provider<DocsApi> firstProvider,
                           final Provider<DocsApi> secondProvider,
                           final Provider<GeoRegionStore> geoRegionStoreProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
    }

    public static SettingsFactory create(final AppModule module, final Provider<DocsApi> firstProvider,
                                         final Provider<DocsApi> secondProvider,
                                         final Provider<GeoRegionStore> geoRegionStoreProvider) {
        return new SettingsFactory(module, firstProvider, secondProvider, geoRegionStoreProvider);
    }

    public static ForgeServiceSelector provide(final AppModule instance, final DocsApi firstProvider,
                                               final DocsApi secondProvider,
                                               final GeoRegionStore geoRegionStore) {
        // Arguments go through unchanged and in the order received; this method makes no choice
        // between the two DocsApi values itself.
        final ForgeServiceSelector forgeServiceSelector = instance.createCombinedProjectRepo(firstProvider,
                secondProvider,
                geoRegionStore);
        Preconditions.checkNotNull(
                forgeServiceSelector,
                "Cannot return null from a non-@Nullable @Provides method");
        return forgeServiceSelector;
    }

    @Override
    public ForgeServiceSelector get() {
        return provide(
                module, firstProvider.get(), secondProvider.get(), geoRegionStoreProvider.get());
    }
}
