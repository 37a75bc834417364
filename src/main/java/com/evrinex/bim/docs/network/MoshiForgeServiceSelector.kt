package com.evrinex.bim.docs.network

import com.evrinex.bim.docs.data.local.GeoRegionStore

import com.evrinex.bim.docs.data.model.ServiceRegion

/**
 * Selection injector that will return the [CustomAttributeApi]
 * that corresponds to the current geo region.
 *
 * The US instance is selected by default.
 */
open class MoshiForgeServiceSelector constructor(
    private val mMoshiForgeServiceUs: CustomAttributeApi,
    private val mMoshiForgeServiceEmea: CustomAttributeApi,
    private val mGeoRegionProvider: GeoRegionStore
) {
    /**
     * The region is read on every select, so the returned client tracks region changes at once.
     */
    open fun select(): CustomAttributeApi = when (mGeoRegionProvider.geoRegion) {
        ServiceRegion.EMEA -> mMoshiForgeServiceEmea
        // US and all other regions map to the US client; only EMEA differs.
        ServiceRegion.US -> mMoshiForgeServiceUs
        else -> mMoshiForgeServiceUs
    }
}
