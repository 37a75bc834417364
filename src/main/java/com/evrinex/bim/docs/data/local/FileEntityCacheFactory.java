/*
 * Injection factory for FileEntityCache: get() resolves the settings store, database helper,
 * storage service selector and file list state from their providers, then passes them in that
 * order to newInstance. Each call builds a new cache, and because the cache constructor starts a
 * database load, every get() also starts one.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.sync.FileListState;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

public final class FileEntityCacheFactory implements Provider<FileEntityCache> {
    private final Provider<StorageServiceSelector> apiClientProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<AppSettingsStore> appSettingsStoreProvider;
    private final Provider<FileListState> fileListStateProvider;

    /**
     * Parameter order here is the one that create, get() and newInstance use; the field
     * declarations follow a different order.
     */
    public FileEntityCacheFactory(Provider<AppSettingsStore> appSettingsStoreProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<StorageServiceSelector> apiClientProvider, Provider<FileListState> fileListStateProvider) {
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.apiClientProvider = apiClientProvider;
        this.fileListStateProvider = fileListStateProvider;
    }

    @Override 
    public FileEntityCache get() {
        return newInstance(this.appSettingsStoreProvider.get(), this.databaseHelperProvider.get(), this.apiClientProvider.get(), this.fileListStateProvider.get());
    }

    public static FileEntityCacheFactory create(Provider<AppSettingsStore> appSettingsStoreProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<StorageServiceSelector> apiClientProvider, Provider<FileListState> fileListStateProvider) {
        return new FileEntityCacheFactory(appSettingsStoreProvider, databaseHelperProvider, apiClientProvider, fileListStateProvider);
    }

    /**
     * Builds a cache directly from resolved dependencies, skipping the providers.
     */
    public static FileEntityCache newInstance(AppSettingsStore localStore, DatabaseHelper fileDao, StorageServiceSelector apiClient, FileListState uploadQueue) {
        return new FileEntityCache(localStore, fileDao, apiClient, uploadQueue);
    }
}
