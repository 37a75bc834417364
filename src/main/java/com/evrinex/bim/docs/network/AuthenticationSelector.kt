package com.evrinex.bim.docs.network

import com.evrinex.bim.docs.data.local.GeoRegionStore

import com.evrinex.bim.docs.data.model.ServiceRegion

/**
 * Selection injector that will return the [AuthApi]
 * that corresponds to the current geo region.
 *
 * The US instance is selected by default.
 */
open class AuthenticationSelector
constructor(
    private val mAuthenticationUs: AuthApi,
    private val mAuthenticationEmea: AuthApi,
    private val mGeoRegionProvider: GeoRegionStore
) {
    /** API client instance, defaulted for the US region code. */
    open fun select(): AuthApi = when (mGeoRegionProvider.geoRegion) {
        // Read on each call, so the auth client follows the current region without reinjection.
        ServiceRegion.EMEA -> mAuthenticationEmea
        // US is also the fallback for every region other than EMEA.
        ServiceRegion.US -> mAuthenticationUs
        else -> mAuthenticationUs
    }

}
