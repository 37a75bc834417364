/*
 * Provider for the remote OssApi. get resolves a PreferenceAccessor, a SessionManager and a
 * GeoRegionStore and passes them to AppModule.provideUsFolderRepo, failing fast if that returns
 * null.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.OssApi;
import com.evrinex.bim.docs.sync.SessionManager;

public final class RemoteDocumentRepositoryFactory implements javax.inject.Provider {
    private final AppModule module;
    private final javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider;
    /**
     * Despite its name, this yields the SessionManager that provideRemoteDocumentRepository
     * receives as tokenManager.
     */
    private final javax.inject.Provider<SessionManager> tokenProvider;
    private final javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider;

    public RemoteDocumentRepositoryFactory(AppModule module, javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider, javax.inject.Provider<SessionManager> tokenProvider, javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.tokenProvider = tokenProvider;
        this.geoRegionStoreProvider = geoRegionStoreProvider;
    }

    /**
     * Static counterpart of the constructor; the providers it keeps are not resolved until get is
     * called.
     */
    public static RemoteDocumentRepositoryFactory create(AppModule module, javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider, javax.inject.Provider<SessionManager> tokenProvider, javax.inject.Provider<GeoRegionStore> geoRegionStoreProvider) {
        return new RemoteDocumentRepositoryFactory(module, preferenceAccessorProvider, tokenProvider, geoRegionStoreProvider);
    }

    public static OssApi provideRemoteDocumentRepository(AppModule module, PreferenceAccessor database, SessionManager tokenManager, GeoRegionStore geoRegionStore) {
        OssApi remoteRepository = module.provideUsFolderRepo(database, tokenManager, geoRegionStore);
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to callers.
        dagger.internal.Preconditions.checkNotNull(remoteRepository, "Cannot return null from a non-@Nullable @Provides method");
        return (OssApi) remoteRepository;
    }

    @Override
    public OssApi get() {
        // All three providers are looked up again on every call, and no result is kept by this
        // factory.
        return provideRemoteDocumentRepository(module, preferenceAccessorProvider.get(), tokenProvider.get(), geoRegionStoreProvider.get());
    }
}
