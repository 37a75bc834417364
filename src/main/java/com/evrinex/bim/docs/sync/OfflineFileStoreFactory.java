package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import j.a.a;

/**
 * Provider that builds a new OfflineFileStore on each get() call.
 */
public final class OfflineFileStoreFactory implements a<OfflineFileStore> {
    private final a<ResourceProvider> dbProvider;

    public OfflineFileStoreFactory(a<ResourceProvider> dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static OfflineFileStoreFactory create(a<ResourceProvider> dbProvider) {
        return new OfflineFileStoreFactory(dbProvider);
    }

    public static OfflineFileStore newInstance(ResourceProvider resourceProvider) {
        return new OfflineFileStore(resourceProvider);
    }

    @Override // j.a.a
    public OfflineFileStore get() {
        // The resource provider is resolved lazily on each call.
        return newInstance(this.dbProvider.get());
    }
}
