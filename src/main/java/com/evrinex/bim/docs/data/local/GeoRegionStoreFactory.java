package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import j.a.a;

/**
 * Provider that creates a new GeoRegionStore on each get call. Separate instances keep separate
 * in-memory regions, although they share the stored value.
 */
public final class GeoRegionStoreFactory implements a<GeoRegionStore> {
    private final a<PreferenceAccessor> preferencesProvider;

    public GeoRegionStoreFactory(a<PreferenceAccessor> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override // j.a.a
    public GeoRegionStore get() {
        return newInstance(this.preferencesProvider.get());
    }

    public static GeoRegionStoreFactory create(a<PreferenceAccessor> preferencesProvider) {
        return new GeoRegionStoreFactory(preferencesProvider);
    }

    public static GeoRegionStore newInstance(PreferenceAccessor preferences) {
        return new GeoRegionStore(preferences);
    }
}
