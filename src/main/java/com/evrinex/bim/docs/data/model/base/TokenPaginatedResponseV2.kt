/*
 * Holds one page of items with a nullable nextToken string.
 */
package com.evrinex.bim.docs.data.model.base

import com.squareup.moshi.Json

data class TokenPaginatedResponseV2<T>(
    @Json(name = "nextToken") val nextToken: String?,
    @Json(name = "items") val items: List<T>
)
