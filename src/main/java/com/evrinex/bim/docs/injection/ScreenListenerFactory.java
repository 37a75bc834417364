/*
 * Provider for ScreenListener that resolves a ResourceProvider at every get() and builds a new
 * listener from it. Each listener gets its own tracking subject that starts at FALSE.
 */
package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

public final class ScreenListenerFactory implements Provider<ScreenListener> {
    private final Provider<ResourceProvider> resourceProviderProvider;

    public ScreenListenerFactory(Provider<ResourceProvider> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ScreenListenerFactory create(Provider<ResourceProvider> resourceProviderProvider) {
        return new ScreenListenerFactory(resourceProviderProvider);
    }

    public static ScreenListener newInstance(ResourceProvider resourceProvider) {
        return new ScreenListener(resourceProvider);
    }

    @Override
    public ScreenListener get() {
        // Sharing one listener across callers would need scoping outside this factory, since get()
        // never caches.
        return newInstance(resourceProviderProvider.get());
    }
}
