/*
 * Provider for the local OssApi. get pulls a PreferenceAccessor, a SessionManager and a
 * GeoRegionStore from their providers and passes them to AppModule.provideEmeaFolderRepo,
 * rejecting a null result.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.OssApi;
import com.evrinex.bim.docs.sync.SessionManager;

public final class LocalDocumentRepositoryFactory implements javax.inject.Provider {
    private final AppModule module;
    private final javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider;
    /**
     * Despite its name, this supplies the SessionManager that is passed on as tokenManager.
     */
    private final javax.inject.Provider<SessionManager> tokenProvider;
    private final javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider;

    public LocalDocumentRepositoryFactory(AppModule module, javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider, javax.inject.Provider<SessionManager> tokenProvider, javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.tokenProvider = tokenProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
    }

    /**
     * Static entry point that matches the constructor and keeps all four dependencies as providers
     * that are resolved only when get runs.
     */
    public static LocalDocumentRepositoryFactory create(AppModule module, javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider, javax.inject.Provider<SessionManager> tokenProvider, javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider) {
        return new LocalDocumentRepositoryFactory(module, preferenceAccessorProvider, tokenProvider, geoRegionStoreProvider);
    }

    public static OssApi provideLocalDocumentRepository(AppModule module, PreferenceAccessor database, SessionManager tokenManager, GeoRegionStore geoRegionStore) {
        OssApi localRepository = module.provideEmeaFolderRepo(database, tokenManager, geoRegionStore);
        // A null from the module becomes a NullPointerException with this message, so a null
        // OssApi never reaches callers.
        dagger.internal.Preconditions.checkNotNull(localRepository, "Cannot return null from a non-@Nullable @Provides method");
        return (OssApi) localRepository;
    }

    @Override
    public OssApi get() {
        // Resolves the providers on every call in this order: preferences, session, region. No
        // instance is cached here.
        return provideLocalDocumentRepository(module, preferenceAccessorProvider.get(), tokenProvider.get(), geoRegionStoreProvider.get());
    }
}
