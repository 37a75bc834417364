/*
 * Provider that builds a RawForgeServiceSelector through AppModule.provideRawForgeServiceSelector.
 * On each get call it resolves two OssApi providers and a GeoRegionStore provider, and it rejects
 * a null result.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.network.OssApi;
import com.evrinex.bim.docs.network.RawForgeServiceSelector;

public final class DocumentSessionFactory implements javax.inject.Provider {
    private final AppModule module;
    /**
     * The local and remote providers share the type OssApi, so swapping them at construction still
     * compiles and would pass the module the wrong repository in each slot.
     */
    private final javax.inject.Provider<OssApi> localRepositoryProvider;
    private final javax.inject.Provider<OssApi> remoteRepositoryProvider;
    private final javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider;

    public DocumentSessionFactory(AppModule module, javax.inject.Provider<OssApi> localRepositoryProvider, javax.inject.Provider<OssApi> remoteRepositoryProvider, javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider) {
        this.module = module;
        this.localRepositoryProvider = localRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
    }

    public static DocumentSessionFactory create(AppModule module, javax.inject.Provider<OssApi> localRepositoryProvider, javax.inject.Provider<OssApi> remoteRepositoryProvider, javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider) {
        return new DocumentSessionFactory(module, localRepositoryProvider, remoteRepositoryProvider, geoRegionStoreProvider);
    }

    public static RawForgeServiceSelector provideDocumentSession(AppModule module, OssApi localRepository, OssApi remoteRepository, GeoRegionStore schedulers) {
        RawForgeServiceSelector documentSession = module.provideRawForgeServiceSelector(localRepository, remoteRepository, schedulers);
        // Throws NullPointerException with this message if the module returns null, so get never
        // yields null.
        dagger.internal.Preconditions.checkNotNull(documentSession, "Cannot return null from a non-@Nullable @Provides method");
        return (RawForgeServiceSelector) documentSession;
    }

    @Override
    public RawForgeServiceSelector get() {
        // Each call resolves all three providers afresh and builds a new selector here; any reuse
        // depends on what those providers and the module return.
        return provideDocumentSession(module, localRepositoryProvider.get(), remoteRepositoryProvider.get(), geoRegionStoreProvider.get());
    }
}
