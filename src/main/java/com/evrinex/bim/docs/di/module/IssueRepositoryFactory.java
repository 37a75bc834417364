/*
 * Produces a CustomAttributeApi through AppModule.provideUsIssueRepo from a PreferenceAccessor and
 * a SessionManager. get() pulls both from its providers, and the static provide makes the module
 * call and rejects null with a NullPointerException carrying the fixed message. It mirrors
 * FileRepositoryFactory, which takes the same inputs but calls provideEmeaIssueRepo;
 * SyncManagerFactory takes two CustomAttributeApi providers, told apart only by position.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.CustomAttributeApi;
import com.evrinex.bim.docs.sync.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public IssueRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                  final Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static IssueRepositoryFactory create(final AppModule module,
                                                final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                                final Provider<SessionManager> sessionManagerProvider) {
        return new IssueRepositoryFactory(module, preferenceAccessorProvider, sessionManagerProvider);
    }

    /**
     * Static so a caller already holding the accessor and session manager can build the value
     * without a factory instance.
     */
    public static CustomAttributeApi provide(final AppModule instance,
                                             final PreferenceAccessor preferenceAccessor,
                                             final SessionManager sessionManager) {
        final CustomAttributeApi room = instance.provideUsIssueRepo(preferenceAccessor, sessionManager);
        Preconditions.checkNotNull(
                room,
                "Cannot return null from a non-@Nullable @Provides method");
        return room;
    }

    @Override
    public CustomAttributeApi get() {
        return provide(module, preferenceAccessorProvider.get(), sessionManagerProvider.get());
    }
}
