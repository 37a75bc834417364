/*
 * Supplies a ProjectApi by handing the preferences accessor and SessionManager from its providers
 * to AppModule.provideUsDataRepo. The client it yields is therefore always the US-region one.
 * get() keeps nothing between calls.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.network.ProjectApi;
import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LocalRepositoryFactory implements Provider<ProjectApi> {

    private final AppModule appModule;
    private final Provider<PreferenceAccessor> prefsProvider;
    private final Provider<SessionManager> tokenProvider;

    public LocalRepositoryFactory(AppModule appModule,
                                  Provider<PreferenceAccessor> prefsProvider,
                                  Provider<SessionManager> tokenProvider) {
        this.appModule = appModule;
        this.prefsProvider = prefsProvider;
        this.tokenProvider = tokenProvider;
    }

    public static LocalRepositoryFactory create(AppModule appModule,
                                                Provider<PreferenceAccessor> prefsProvider,
                                                Provider<SessionManager> tokenProvider) {
        return new LocalRepositoryFactory(appModule, prefsProvider, tokenProvider);
    }

    public static ProjectApi provideUsDataRepo(AppModule appModule,
                                               PreferenceAccessor prefs,
                                               SessionManager authTokenManager) {
        // Rejects a null client with a NullPointerException rather than passing it on.
        return Preconditions.checkNotNull(appModule.provideUsDataRepo(prefs, authTokenManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProjectApi get() {
        // Fetches both dependencies anew on each call; any caching depends on how this provider is
        // wrapped.
        return provideUsDataRepo(appModule, prefsProvider.get(), tokenProvider.get());
    }
}
