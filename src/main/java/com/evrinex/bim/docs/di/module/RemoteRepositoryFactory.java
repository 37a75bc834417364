package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.AuthApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the AuthApi built by AppModule.provideEmeaRoomRepo. OfflineRepositoryFactory takes
 * the same three inputs but calls provideUsRoomRepo instead.
 */
public final class RemoteRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> dbProvider;
    private final Provider<AuthTokenStore> storeProvider;
    private final Provider<LoginSessionStore> mapperProvider;

    public RemoteRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> dbProvider,
                                   final Provider<AuthTokenStore> storeProvider,
                                   final Provider<LoginSessionStore> mapperProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RemoteRepositoryFactory create(final AppModule module,
                                                 final Provider<PreferenceAccessor> dbProvider,
                                                 final Provider<AuthTokenStore> storeProvider,
                                                 final Provider<LoginSessionStore> mapperProvider) {
        return new RemoteRepositoryFactory(module, dbProvider, storeProvider, mapperProvider);
    }

    /**
     * Two AuthApi bindings share this exact signature, so the module method called here is the
     * only thing that separates this one from its sibling.
     */
    public static AuthApi provide(final AppModule instance, final PreferenceAccessor dbProvider,
                                  final AuthTokenStore store,
                                  final LoginSessionStore mapper) {
        final AuthApi backendRepo = instance.provideEmeaRoomRepo(dbProvider, store, mapper);
        // A null result fails immediately, so the return value is never null.
        Preconditions.checkNotNull(
                backendRepo,
                "Cannot return null from a non-@Nullable @Provides method");
        return backendRepo;
    }

    /**
     * Resolves the accessor, the token store and the session store, in that order, on every call.
     */
    @Override
    public AuthApi get() {
        return provide(module, dbProvider.get(), storeProvider.get(), mapperProvider.get());
    }
}
