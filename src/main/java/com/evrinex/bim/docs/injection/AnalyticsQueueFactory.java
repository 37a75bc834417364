/*
 * Dagger-style provider for AnalyticsQueue. It holds providers of its two dependencies and
 * resolves them at each get() call rather than at construction, so every call yields a new queue.
 */
package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

public final class AnalyticsQueueFactory implements Provider<AnalyticsQueue> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<MixpanelTracker> trackerProvider;

    public AnalyticsQueueFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<MixpanelTracker> trackerProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsQueueFactory create(Provider<ResourceProvider> resourceProviderProvider, Provider<MixpanelTracker> trackerProvider) {
        return new AnalyticsQueueFactory(resourceProviderProvider, trackerProvider);
    }

    /**
     * Builds a queue directly from resolved dependencies. get() goes through this method as well.
     */
    public static AnalyticsQueue newInstance(ResourceProvider resourceProvider, MixpanelTracker mixpanelTracker) {
        return new AnalyticsQueue(resourceProvider, mixpanelTracker);
    }

    @Override
    public AnalyticsQueue get() {
        // The resource provider is resolved before the tracker. Whether both queues share one
        // tracker depends on trackerProvider's own scoping, because each call asks it again.
        return newInstance(resourceProviderProvider.get(),  trackerProvider.get());
    }
}
