package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.AuthApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the AuthApi built by AppModule.provideUsRoomRepo. Its inputs match
 * RemoteRepositoryFactory exactly, and only the module method differs.
 */
public final class OfflineRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> dbProvider;
    private final Provider<AuthTokenStore> storeProvider;
    private final Provider<LoginSessionStore> mapperProvider;

    public OfflineRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> dbProvider,
                                    final Provider<AuthTokenStore> storeProvider,
                                    final Provider<LoginSessionStore> mapperProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public static OfflineRepositoryFactory create(final AppModule module,
                                                  final Provider<PreferenceAccessor> dbProvider,
                                                  final Provider<AuthTokenStore> storeProvider,
                                                  final Provider<LoginSessionStore> mapperProvider) {
        return new OfflineRepositoryFactory(module, dbProvider, storeProvider, mapperProvider);
    }

    /**
     * Because the sibling binding has the same signature, editing the module call here is what
     * changes which AuthApi is produced.
     */
    public static AuthApi provide(final AppModule instance,
                                  final PreferenceAccessor dbProvider,
                                  final AuthTokenStore store,
                                  final LoginSessionStore mapper) {
        final AuthApi backendRepo = instance.provideUsRoomRepo(dbProvider, store, mapper);
        // A null result throws NullPointerException, so the return value is never null.
        Preconditions.checkNotNull(
                backendRepo,
                "Cannot return null from a non-@Nullable @Provides method");
        return backendRepo;
    }

    /**
     * Resolves all three dependencies fresh on every call.
     */
    @Override
    public AuthApi get() {
        return provide(module, dbProvider.get(), storeProvider.get(), mapperProvider.get());
    }
}
