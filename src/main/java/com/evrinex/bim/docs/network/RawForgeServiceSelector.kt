package com.evrinex.bim.docs.network

import com.evrinex.bim.docs.data.local.GeoRegionStore

import com.evrinex.bim.docs.data.model.ServiceRegion

/**
 * Selection injector that will return the [OssApi]
 * that corresponds to the current geo region.
 *
 * The US instance is selected by default.
 */
open class RawForgeServiceSelector
constructor(
    private val mRawForgeUs: OssApi,
    private val mRawForgeEmea: OssApi,
    private val mGeoRegionProvider: GeoRegionStore
) {
    /** API client instance, defaulted for the US region code. */
    open fun select(): OssApi = when (mGeoRegionProvider.geoRegion) {
        // The region is read on every call, so a region change takes effect on the next select
        // without rebuilding this selector.
        ServiceRegion.EMEA -> mRawForgeEmea
        // Any region other than EMEA, including US, gets the US client.
        ServiceRegion.US -> mRawForgeUs
        else -> mRawForgeUs
    }
}
