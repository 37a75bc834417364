/*
 * Injection factory for GeoRegionStore: get() resolves the preference accessor and builds a new
 * store through newInstance, so each store loads its region lazily on its own.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class GeoRegionStoreFactory implements Provider<GeoRegionStore> {
    private final Provider<PreferenceAccessor> preferencesProvider;

    public GeoRegionStoreFactory(Provider<PreferenceAccessor> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override 
    public GeoRegionStore get() {
        return newInstance(this.preferencesProvider.get());
    }

    public static GeoRegionStoreFactory create(Provider<PreferenceAccessor> preferencesProvider) {
        return new GeoRegionStoreFactory(preferencesProvider);
    }

    /**
     * Creates a store from an accessor that is already at hand.
     */
    public static GeoRegionStore newInstance(PreferenceAccessor preferences) {
        return new GeoRegionStore(preferences);
    }
}
