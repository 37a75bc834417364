/*
 * Produces a DocsApi through AppModule.provideUsProjectRepo from a PreferenceAccessor and a
 * SessionManager. get() resolves both providers, then the static provide makes the module call and
 * throws NullPointerException on a null result. UserRepositoryFactory has the same inputs and
 * output type but calls provideEmeaProjectRepo; SettingsFactory takes two DocsApi providers and
 * tells them apart only by argument position.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.DocsApi;
import com.evrinex.bim.docs.sync.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public ProjectRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                    final Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static ProjectRepositoryFactory create(final AppModule module,
                                                  final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                                  final Provider<SessionManager> sessionManagerProvider) {
        return new ProjectRepositoryFactory(module, preferenceAccessorProvider, sessionManagerProvider);
    }

    public static DocsApi provide(final AppModule instance, final PreferenceAccessor preferenceAccessor,
                                  final SessionManager sessionManager) {
        final DocsApi room = instance.provideUsProjectRepo(preferenceAccessor, sessionManager);
        Preconditions.checkNotNull(room,
                "Cannot return null from a non-@Nullable @Provides method");
        return room;
    }

    @Override
    public DocsApi get() {
        // The accessor is resolved before the session manager, following Java's left-to-right
        // argument order; no result is cached, so every get() reaches the module again.
        return provide(module, preferenceAccessorProvider.get(), sessionManagerProvider.get());
    }
}
