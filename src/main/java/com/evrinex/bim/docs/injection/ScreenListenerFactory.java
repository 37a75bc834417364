package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;

import javax.inject.Provider;

/**
 * Creates a new listener each time get() is called, so separate callers receive separate enabled
 * states.
 */
public final class ScreenListenerFactory implements Provider<ScreenListener> {
    private final Provider<ResourceProvider> dataProvider;

    public ScreenListenerFactory(Provider<ResourceProvider> dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * The provider is stored as given and only read when get() runs.
     */
    public static ScreenListenerFactory create(Provider<ResourceProvider> dataProvider) {
        return new ScreenListenerFactory(dataProvider);
    }

    public static ScreenListener newInstance(ResourceProvider resourceProvider) {
        return new ScreenListener(resourceProvider);
    }

    @Override
    public ScreenListener get() {
        return newInstance(dataProvider.get());
    }
}
