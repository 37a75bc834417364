/*
 * Wraps the pagination object of a response and passes the more-pages check on to it.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationMetaWrapper(@Json(name = "pagination") val pagination: Pagination) {
    fun hasMorePages(): Boolean {
        return pagination.hasMore()
    }
}
