/*
 * Provider for MixpanelTracker that resolves its resource provider and preference accessor at
 * every get(). Because construction blocks on preference reads and subscribes to the identity
 * flag, each get() call repeats that work for a new tracker.
 */
package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class MixpanelTrackerFactory implements Provider<MixpanelTracker> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;

    public MixpanelTrackerFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<PreferenceAccessor> preferenceAccessorProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
    }

    public static MixpanelTrackerFactory create(Provider<ResourceProvider> resourceProviderProvider, Provider<PreferenceAccessor> preferenceAccessorProvider) {
        return new MixpanelTrackerFactory(resourceProviderProvider, preferenceAccessorProvider);
    }

    /**
     * Direct construction path with already-resolved dependencies. get() delegates here.
     */
    public static MixpanelTracker newInstance(ResourceProvider resourceProvider, PreferenceAccessor store) {
        return new MixpanelTracker(resourceProvider, store);
    }

    @Override
    public MixpanelTracker get() {
        return newInstance(resourceProviderProvider.get(), preferenceAccessorProvider.get());
    }
}
