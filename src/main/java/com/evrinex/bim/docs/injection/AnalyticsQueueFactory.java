package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

/**
 * Each get() builds a new queue from the current provider values; no instance is cached.
 */
public final class AnalyticsQueueFactory implements Provider<AnalyticsQueue> {
    private final Provider<ResourceProvider> dataProvider;
    private final Provider<MixpanelTracker> trackerProvider;

    public AnalyticsQueueFactory(Provider<ResourceProvider> dataProvider, Provider<MixpanelTracker> trackerProvider) {
        this.dataProvider = dataProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Both providers are stored without a null check; a null one fails only when get() is called.
     */
    public static AnalyticsQueueFactory create(Provider<ResourceProvider> dataProvider, Provider<MixpanelTracker> trackerProvider) {
        return new AnalyticsQueueFactory(dataProvider, trackerProvider);
    }

    public static AnalyticsQueue newInstance(ResourceProvider resourceProvider, MixpanelTracker mixpanelTracker) {
        return new AnalyticsQueue(resourceProvider, mixpanelTracker);
    }

    @Override
    public AnalyticsQueue get() {
        return newInstance(dataProvider.get(),  trackerProvider.get());
    }
}
