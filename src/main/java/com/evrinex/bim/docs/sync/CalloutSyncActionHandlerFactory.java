package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Provider factory for CalloutSyncActionHandler. Each get() pulls fresh values from the three
 * providers and builds a new handler, so nothing is cached here.
 */
public final class CalloutSyncActionHandlerFactory implements j.a.a<CalloutSyncActionHandler> {
    private final j.a.a<StorageServiceSelector> apiProvider;
    private final j.a.a<DatabaseHelper> daoProvider;
    private final j.a.a<FolderSyncRepository> repositoryProvider;

    public CalloutSyncActionHandlerFactory(j.a.a<StorageServiceSelector> apiProvider, j.a.a<DatabaseHelper> daoProvider, j.a.a<FolderSyncRepository> repositoryProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CalloutSyncActionHandlerFactory create(j.a.a<StorageServiceSelector> apiProvider, j.a.a<DatabaseHelper> daoProvider, j.a.a<FolderSyncRepository> repositoryProvider) {
        return new CalloutSyncActionHandlerFactory(apiProvider, daoProvider, repositoryProvider);
    }

    /**
     * Builds a handler straight from the given instances without going through the providers.
     */
    public static CalloutSyncActionHandler newInstance(StorageServiceSelector storageServiceSelector, DatabaseHelper databaseHelper, FolderSyncRepository folderSyncRepository) {
        return new CalloutSyncActionHandler(storageServiceSelector, databaseHelper, folderSyncRepository);
    }

    @Override
    public CalloutSyncActionHandler get() {
        return new CalloutSyncActionHandler((StorageServiceSelector) this.apiProvider.get(), (DatabaseHelper) this.daoProvider.get(), (FolderSyncRepository) this.repositoryProvider.get());
    }
}
