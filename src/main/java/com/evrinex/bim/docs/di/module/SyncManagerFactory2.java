/*
 * Provider for ProjectApi. get resolves a PreferenceAccessor and a SessionManager and hands them
 * to AppModule.provideEmeaDataRepo, failing fast on a null result.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.ProjectApi;
import com.evrinex.bim.docs.sync.SessionManager;

public final class SyncManagerFactory2 implements javax.inject.Provider {
    private final AppModule module;
    private final javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider;
    /**
     * Supplies the SessionManager that provideSyncManager receives as tokenManager.
     */
    private final javax.inject.Provider<SessionManager> tokenProvider;

    public SyncManagerFactory2(AppModule module, javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider, javax.inject.Provider<SessionManager> tokenProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.tokenProvider = tokenProvider;
    }

    public static SyncManagerFactory2 create(AppModule module, javax.inject.Provider<PreferenceAccessor> preferenceAccessorProvider, javax.inject.Provider<SessionManager> tokenProvider) {
        return new SyncManagerFactory2(module, preferenceAccessorProvider, tokenProvider);
    }

    /**
     * Can be called without a factory instance when the caller already holds both dependencies.
     * Going by its code, it returns a ProjectApi.
     */
    public static ProjectApi provideSyncManager(AppModule module, PreferenceAccessor database, SessionManager tokenManager) {
        ProjectApi projectApi = module.provideEmeaDataRepo(database, tokenManager);
        // Throws NullPointerException with this message if the module returns null.
        dagger.internal.Preconditions.checkNotNull(projectApi, "Cannot return null from a non-@Nullable @Provides method");
        return (ProjectApi) projectApi;
    }

    @Override
    public ProjectApi get() {
        // Looks up both providers fresh on every call; nothing is cached.
        return provideSyncManager(module, preferenceAccessorProvider.get(), tokenProvider.get());
    }
}
