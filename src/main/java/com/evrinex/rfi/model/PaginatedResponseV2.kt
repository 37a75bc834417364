/*
 * Moshi-mapped page of results, pairing a PaginationV2 block with that page's items.
 */
package com.evrinex.rfi.model

import com.squareup.moshi.Json

internal data class PaginatedResponseV2<T : Any> (
    @Json(name = "pagination") val pagination: PaginationV2,
    @Json(name = "results") val results: List<T>,
)
