package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

/**
 * Creates a new tracker on every get(); each construction registers the API key and adds another
 * identity subscription.
 */
public final class MixpanelTrackerFactory implements Provider<MixpanelTracker> {
    private final Provider<ResourceProvider> dataProvider;
    private final Provider<PreferenceAccessor> storeProvider;

    public MixpanelTrackerFactory(Provider<ResourceProvider> dataProvider, Provider<PreferenceAccessor> storeProvider) {
        this.dataProvider = dataProvider;
        this.storeProvider = storeProvider;
    }

    public static MixpanelTrackerFactory create(Provider<ResourceProvider> dataProvider, Provider<PreferenceAccessor> storeProvider) {
        return new MixpanelTrackerFactory(dataProvider, storeProvider);
    }

    /**
     * Construction blocks to read the API key, so this should not be called on a thread that must
     * stay responsive.
     */
    public static MixpanelTracker newInstance(ResourceProvider resourceProvider, PreferenceAccessor store) {
        return new MixpanelTracker(resourceProvider, store);
    }

    @Override
    public MixpanelTracker get() {
        return newInstance(dataProvider.get(), storeProvider.get());
    }
}
