/*
 * Holds the service region, backed by a preference entry and an in-memory copy. getGeoRegion loads
 * the stored value once and falls back to US when none is stored, while setGeoRegion writes the
 * preference and the copy together.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.model.ServiceRegion;

import timber.log.Timber;

public class GeoRegionStore {
    private ServiceRegion geoRegion;
    private PreferenceAccessor preferences;

    public ServiceRegion getGeoRegion() {
        if (this.geoRegion == null) {
            synchronized (this) {
                // Blocks until the preference observable emits; when the region is null, this
                // thread stores US, which persists the fallback as well.
                if (this.geoRegion == null && (this.geoRegion = loadGeoRegion().toBlocking().first()) == null) {
                    Timber.d("Geo Region is null, defaulting to US");
                    setGeoRegion(ServiceRegion.US);
                }
            }
        }
        return this.geoRegion;
    }

    public rx.Observable<ServiceRegion> observeGeoRegion() {
        // Reads the preference directly rather than the cached copy, and ofType drops null
        // regions.
        return loadGeoRegion().ofType(ServiceRegion.class);
    }

    public GeoRegionStore(PreferenceAccessor preferences) {
        this.preferences = preferences;
    }

    private rx.Observable<ServiceRegion> loadGeoRegion() {
        return this.preferences.getString(RemotePrefKey.GEO_REGION).map(ServiceRegion::fromValue);
    }

    public void setGeoRegion(ServiceRegion region) {
        Timber.d("Setting Geo Region: %s", region);
        this.preferences.setString(RemotePrefKey.GEO_REGION, region.getValue());
        this.geoRegion = region;
    }
}
