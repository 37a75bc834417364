/*
 * A javax.inject Provider for OfflineFileStore. It holds a ResourceProvider provider and builds a
 * new store from that provider's current value on each get(). create and newInstance are static
 * shortcuts for the constructor and for building from a ready value.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

public final class OfflineFileStoreFactory implements Provider<OfflineFileStore> {
    private final Provider<ResourceProvider> resourceProviderProvider;

    public OfflineFileStoreFactory(Provider<ResourceProvider> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static OfflineFileStoreFactory create(Provider<ResourceProvider> resourceProviderProvider) {
        return new OfflineFileStoreFactory(resourceProviderProvider);
    }

    public static OfflineFileStore newInstance(ResourceProvider resourceProvider) {
        return new OfflineFileStore(resourceProvider);
    }

    @Override // javax.inject.Provider
    public OfflineFileStore get() {
        return newInstance(this.resourceProviderProvider.get());
    }
}
