package com.evrinex.bim.docs.network

import com.evrinex.bim.docs.data.local.GeoRegionStore

import com.evrinex.bim.docs.data.model.ServiceRegion

/**
 * Selection injector that will return the [DocsApi]
 * that corresponds to the current geo region.
 *
 * The US instance is selected by default.
 */
open class ForgeServiceSelector
constructor(
    private val mForgeServiceUs: DocsApi,
    private val mForgeServiceEmea: DocsApi,
    private val mGeoRegionProvider: GeoRegionStore
) {
    /** API client instance, defaulted for the US region code. */
    open fun select(): DocsApi = when (mGeoRegionProvider.geoRegion) {
        // The region is checked on every call, so the client always follows the current geo
        // region.
        ServiceRegion.EMEA -> mForgeServiceEmea
        // Every region that is not EMEA, US included, uses the US client.
        ServiceRegion.US -> mForgeServiceUs
        else -> mForgeServiceUs
    }
}
