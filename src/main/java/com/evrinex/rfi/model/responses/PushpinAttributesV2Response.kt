/*
 * Mutable model of a pushpin's attributes: an external id, a version, an x/y/z location, a type
 * and a viewer state that defaults to null.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class PushpinAttributesV2Response(
    @Json(name = "externalId") var externalId: String?,
    @Json(name = "attributesVersion") var attributesVersion: Int?,
    @Json(name = "location") var location: PushpinLocation?,
    @Json(name = "type") var type: String?,
    @Json(name = "viewerState") var viewerState: ViewerState? = null
)
