/*
 * Supplies the StorageServiceSelector binding. It pulls the two ProjectApi clients and the
 * GeoRegionStore from their providers and passes them to AppModule.createDataRepo. get() does not
 * cache, so each call builds a new selector from whatever the three providers return at that
 * moment.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.network.ProjectApi;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.GeoRegionStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataRepositoryFactory implements Provider<StorageServiceSelector> {

    private final AppModule appModule;
    /**
     * Passed first to createDataRepo; this EMEA-then-US order must match that method's parameters.
     */
    private final Provider<ProjectApi> emeaRepoProvider;
    private final Provider<ProjectApi> usRepoProvider;
    private final Provider<GeoRegionStore> geoRegionStoreProvider;

    public DataRepositoryFactory(AppModule appModule,
                                 Provider<ProjectApi> emeaRepoProvider,
                                 Provider<ProjectApi> usRepoProvider,
                                 Provider<GeoRegionStore> geoRegionStoreProvider) {
        this.appModule = appModule;
        this.emeaRepoProvider = emeaRepoProvider;
        this.usRepoProvider = usRepoProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
    }

    public static DataRepositoryFactory create(AppModule appModule,
                                               Provider<ProjectApi> emeaRepoProvider,
                                               Provider<ProjectApi> usRepoProvider,
                                               Provider<GeoRegionStore> geoRegionStoreProvider) {
        return new DataRepositoryFactory(appModule, emeaRepoProvider, usRepoProvider, geoRegionStoreProvider);
    }

    /**
     * Static, so a caller that already holds the three instances can skip the providers. A null
     * from createDataRepo becomes a NullPointerException carrying the message below.
     */
    public static StorageServiceSelector provideDataRepository(AppModule appModule,
                                                               ProjectApi emeaRepo,
                                                               ProjectApi usRepo,
                                                               GeoRegionStore db) {
        return Preconditions.checkNotNull(appModule.createDataRepo(emeaRepo, usRepo, db),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StorageServiceSelector get() {
        // Queries the providers in EMEA, US, region-store order on every call.
        return provideDataRepository(appModule, emeaRepoProvider.get(), usRepoProvider.get(), geoRegionStoreProvider.get());
    }
}
