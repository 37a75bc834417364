/*
 * A javax.inject.Provider that builds a FolderSyncService from a StorageServiceSelector, a
 * DatabaseHelper and a FolderSyncRepository, each taken from its own provider.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class CalloutSyncActionHandlerFactory implements javax.inject.Provider<FolderSyncService> {
    private final javax.inject.Provider<StorageServiceSelector> apiProvider;
    private final javax.inject.Provider<DatabaseHelper> daoProvider;
    private final javax.inject.Provider<FolderSyncRepository> folderSyncRepositoryProvider;

    public CalloutSyncActionHandlerFactory(javax.inject.Provider<StorageServiceSelector> apiProvider, javax.inject.Provider<DatabaseHelper> daoProvider, javax.inject.Provider<FolderSyncRepository> folderSyncRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.folderSyncRepositoryProvider = folderSyncRepositoryProvider;
    }

    /**
     * Only stores the three providers; none of them is resolved until get is called.
     */
    public static CalloutSyncActionHandlerFactory create(javax.inject.Provider<StorageServiceSelector> apiProvider, javax.inject.Provider<DatabaseHelper> daoProvider, javax.inject.Provider<FolderSyncRepository> folderSyncRepositoryProvider) {
        return new CalloutSyncActionHandlerFactory(apiProvider, daoProvider, folderSyncRepositoryProvider);
    }

    /**
     * Builds a service directly from ready instances without going through any provider.
     */
    public static FolderSyncService newInstance(StorageServiceSelector storageServiceSelector, DatabaseHelper databaseHelper, FolderSyncRepository folderSyncRepository) {
        return new FolderSyncService(storageServiceSelector, databaseHelper, folderSyncRepository);
    }

    @Override
    public FolderSyncService get() {
        // Each call asks all three providers again and returns a fresh FolderSyncService; nothing
        // is cached here, so whether dependencies are shared between services depends on the
        // providers passed in.
        return new FolderSyncService((StorageServiceSelector) this.apiProvider.get(), (DatabaseHelper) this.daoProvider.get(), (FolderSyncRepository) this.folderSyncRepositoryProvider.get());
    }
}
