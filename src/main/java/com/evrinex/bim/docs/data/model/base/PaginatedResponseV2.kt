/*
 * Holds one page of results of any type T, together with its PaginationV2 details.
 */
package com.evrinex.bim.docs.data.model.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginatedResponseV2<T>(
    @Json(name = "pagination") val pagination: PaginationV2,
    @Json(name = "results") val results: List<T>
)
