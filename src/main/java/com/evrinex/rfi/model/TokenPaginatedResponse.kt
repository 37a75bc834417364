/*
 * Moshi-mapped token-based sync batch holding deleted and current item lists, either of which may
 * be null, together with the moreData, overwrite and nextSyncToken values sent with them.
 */
package com.evrinex.rfi.model

import com.squareup.moshi.Json

internal data class TokenPaginatedResponse<T : Any>(
    @Json(name = "deleted") val deleted : Deleted<T>,
    @Json(name = "moreData") val moreData: Boolean,
    @Json(name = "nextSyncToken") val nextSyncToken: String,
    @Json(name = "overwrite") val overwrite: Boolean,
    @Json(name = "current") val current: Current<T>
) {
    data class Deleted<T : Any>(
        @Json(name = "data") val data: List<T>?,
    )

    data class Current<T : Any>(
        @Json(name = "data") val data: List<T>?,
    )
}
