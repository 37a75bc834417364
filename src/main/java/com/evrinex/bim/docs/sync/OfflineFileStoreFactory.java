package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

/**
 * Provider that builds a new OfflineFileStore on each get() call.
 */
public final class OfflineFileStoreFactory implements Provider<OfflineFileStore> {
    private final Provider<ResourceProvider> dbProvider;

    public OfflineFileStoreFactory(Provider<ResourceProvider> dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static OfflineFileStoreFactory create(Provider<ResourceProvider> dbProvider) {
        return new OfflineFileStoreFactory(dbProvider);
    }

    public static OfflineFileStore newInstance(ResourceProvider resourceProvider) {
        return new OfflineFileStore(resourceProvider);
    }

    @Override // javax.inject.Provider
    public OfflineFileStore get() {
        // The resource provider is resolved lazily on each call.
        return newInstance(this.dbProvider.get());
    }
}
