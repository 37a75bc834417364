/*
 * Produces a CustomAttributeApi from AppModule.provideEmeaIssueRepo, fed with a PreferenceAccessor
 * and a SessionManager. get() draws one of each from the injected providers and passes them to the
 * static provide, which makes the module call and stops a null result with a NullPointerException.
 * IssueRepositoryFactory yields the same type from the same inputs but through provideUsIssueRepo,
 * so which factory is wired in decides which module method builds the instance.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.CustomAttributeApi;
import com.evrinex.bim.docs.sync.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public FileRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                 final Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static FileRepositoryFactory create(final AppModule module,
                                               final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                               final Provider<SessionManager> sessionManagerProvider) {
        return new FileRepositoryFactory(module, preferenceAccessorProvider, sessionManagerProvider);
    }

    public static CustomAttributeApi provide(final AppModule instance,
                                             final PreferenceAccessor preferenceAccessor,
                                             final SessionManager sessionManager) {
        final CustomAttributeApi room = instance.provideEmeaIssueRepo(preferenceAccessor, sessionManager);
        Preconditions.checkNotNull(
                room,
                "Cannot return null from a non-@Nullable @Provides method");
        return room;
    }

    @Override
    public CustomAttributeApi get() {
        // Providers are queried in argument order, preference accessor before session manager;
        // nothing is cached here, so repeated calls reach the module again each time.
        return provide(module, preferenceAccessorProvider.get(), sessionManagerProvider.get());
    }
}
