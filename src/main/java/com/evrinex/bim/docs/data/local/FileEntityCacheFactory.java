package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.sync.FileListState;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

/**
 * Provider that builds a new FileEntityCache on each get call. Every instance starts its own
 * database load, so callers that want one shared cache must scope it.
 */
public final class FileEntityCacheFactory implements Provider<FileEntityCache> {
    private final Provider<StorageServiceSelector> apiClientProvider;
    private final Provider<DatabaseHelper> fileDaoProvider;
    private final Provider<AppSettingsStore> localStoreProvider;
    private final Provider<FileListState> uploadQueueProvider;

    public FileEntityCacheFactory(Provider<AppSettingsStore> localStoreProvider, Provider<DatabaseHelper> fileDaoProvider, Provider<StorageServiceSelector> apiClientProvider, Provider<FileListState> uploadQueueProvider) {
        this.localStoreProvider = localStoreProvider;
        this.fileDaoProvider = fileDaoProvider;
        this.apiClientProvider = apiClientProvider;
        this.uploadQueueProvider = uploadQueueProvider;
    }

    @Override 
    public FileEntityCache get() {
        // The dependencies are resolved in constructor order; the AppSettingsStore is passed in
        // but FileEntityCache does not keep it.
        return newInstance(this.localStoreProvider.get(), this.fileDaoProvider.get(), this.apiClientProvider.get(), this.uploadQueueProvider.get());
    }

    public static FileEntityCacheFactory create(Provider<AppSettingsStore> localStoreProvider, Provider<DatabaseHelper> fileDaoProvider, Provider<StorageServiceSelector> apiClientProvider, Provider<FileListState> uploadQueueProvider) {
        return new FileEntityCacheFactory(localStoreProvider, fileDaoProvider, apiClientProvider, uploadQueueProvider);
    }

    public static FileEntityCache newInstance(AppSettingsStore localStore, DatabaseHelper fileDao, StorageServiceSelector apiClient, FileListState uploadQueue) {
        return new FileEntityCache(localStore, fileDao, apiClient, uploadQueue);
    }
}
