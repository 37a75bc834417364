/*
 * Produces a DocsApi via AppModule.provideEmeaProjectRepo from a PreferenceAccessor and a
 * SessionManager. get() resolves both providers and the static provide makes the module call,
 * throwing NullPointerException instead of returning null. It has the same shape as
 * ProjectRepositoryFactory, which calls provideUsProjectRepo, so the two factories give two
 * DocsApi providers of one type that SettingsFactory separates only by position.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.DocsApi;
import com.evrinex.bim.docs.sync.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public UserRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                 final Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static UserRepositoryFactory create(final AppModule module,
                                               final Provider<PreferenceAccessor> preferenceAccessorProvider,
                                               final Provider<SessionManager> sessionManagerProvider) {
        return new UserRepositoryFactory(module, preferenceAccessorProvider, sessionManagerProvider);
    }

    /**
     * Callable without an instance when both inputs are already resolved; it adds only the null
     * check to the module call.
     */
    public static DocsApi provide(final AppModule instance, final PreferenceAccessor preferenceAccessor,
                                  final SessionManager sessionManager) {
        final DocsApi room = instance.provideEmeaProjectRepo(preferenceAccessor, sessionManager);
        Preconditions.checkNotNull(room,
                "Cannot return null from a non-@Nullable @Provides method");
        return room;
    }

    @Override
    public DocsApi get() {
        return provide(module, preferenceAccessorProvider.get(), sessionManagerProvider.get());
    }
}
