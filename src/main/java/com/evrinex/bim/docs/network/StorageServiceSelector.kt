package com.evrinex.bim.docs.network

import com.evrinex.bim.docs.data.local.GeoRegionStore

import com.evrinex.bim.docs.data.model.ServiceRegion

/**
 * Selection injector that will return the [ProjectApi]
 * that corresponds to the current geo region.
 *
 * The US instance is selected by default.
 */
open class StorageServiceSelector
constructor(
    private val mStorageServiceUs: ProjectApi,
    private val mStorageServiceEmea: ProjectApi,
    private val mGeoRegionProvider: GeoRegionStore
) {
    /** API client instance, defaulted for the US region code. */
    open fun select(): ProjectApi = when (mGeoRegionProvider.geoRegion) {
        // The region is read on every call, so switching region changes the client returned next
        // time.
        ServiceRegion.EMEA -> mStorageServiceEmea
        // Both US and any unknown or other region fall back to the US client.
        ServiceRegion.US -> mStorageServiceUs
        else -> mStorageServiceUs
    }
}
