package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.DocsApi;
import com.evrinex.bim.docs.sync.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the DocsApi built by AppModule.provideUsProjectRepo. It mirrors
 * UserRepositoryFactory apart from the module method called.
 */
public final class ProjectRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> dbProvider;
    private final Provider<SessionManager> apiProvider;

    public ProjectRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> dbProvider,
                                    final Provider<SessionManager> apiProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.apiProvider = apiProvider;
    }

    public static ProjectRepositoryFactory create(final AppModule module,
                                                  final Provider<PreferenceAccessor> dbProvider,
                                                  final Provider<SessionManager> apiProvider) {
        return new ProjectRepositoryFactory(module, dbProvider, apiProvider);
    }

    /**
     * Both DocsApi bindings take the same arguments, so the module call here decides which
     * instance is produced.
     */
    public static DocsApi provide(final AppModule instance, final PreferenceAccessor dbProvider,
                                  final SessionManager apiProvider) {
        final DocsApi room = instance.provideUsProjectRepo(dbProvider, apiProvider);
        // A null result throws instead of being returned.
        Preconditions.checkNotNull(room,
                "Cannot return null from a non-@Nullable @Provides method");
        return room;
    }

    /**
     * Resolves both dependencies fresh on every call.
     */
    @Override
    public DocsApi get() {
        return provide(module, dbProvider.get(), apiProvider.get());
    }
}
