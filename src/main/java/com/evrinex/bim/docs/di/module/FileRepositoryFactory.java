package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.network.CustomAttributeApi;
import com.evrinex.bim.docs.sync.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of the CustomAttributeApi built by AppModule.provideEmeaIssueRepo.
 * IssueRepositoryFactory has the same inputs but calls provideUsIssueRepo.
 */
public final class FileRepositoryFactory implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> dbProvider;
    private final Provider<SessionManager> apiProvider;

    public FileRepositoryFactory(final AppModule module, final Provider<PreferenceAccessor> dbProvider,
                                 final Provider<SessionManager> apiProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.apiProvider = apiProvider;
    }

    public static FileRepositoryFactory create(final AppModule module,
                                               final Provider<PreferenceAccessor> dbProvider,
                                               final Provider<SessionManager> apiProvider) {
        return new FileRepositoryFactory(module, dbProvider, apiProvider);
    }

    /**
     * The two CustomAttributeApi bindings have identical signatures, so only the module method
     * chosen here distinguishes this one.
     */
    public static CustomAttributeApi provide(final AppModule instance,
                                             final PreferenceAccessor dbProvider,
                                             final SessionManager apiProvider) {
        final CustomAttributeApi room = instance.provideEmeaIssueRepo(dbProvider, apiProvider);
        // A null result throws, so the return value is never null.
        Preconditions.checkNotNull(
                room,
                "Cannot return null from a non-@Nullable @Provides method");
        return room;
    }

    /**
     * Fetches the accessor and the SessionManager anew on every call.
     */
    @Override
    public CustomAttributeApi get() {
        return provide(module, dbProvider.get(), apiProvider.get());
    }
}
