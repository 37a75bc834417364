package com.evrinex.bim.docs.data.model.checklist.response

import com.evrinex.bim.docs.data.model.submittal.PaginationMetaWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of the issue templates of checklist instances.
 */
@JsonClass(generateAdapter = true)
data class InstanceIssueDataResponse(
    @Json(name = "data") val data: List<Data>,
    @Json(name = "meta") val meta: PaginationMetaWrapper?
) {
    /** True while more pages follow this one. */
    fun hasNextPage(): Boolean = meta?.hasMorePages() ?: false
}
