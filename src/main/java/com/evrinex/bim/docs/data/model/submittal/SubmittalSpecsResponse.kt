/*
 * Parses a JSON object whose "results" key holds spec entities and whose "meta" key fills a
 * PaginationMetaWrapper.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmittalSpecsResponse(

    @Json(name = "results")
    val specs: Collection<SubmittalSpecEntity>,

    @Json(name = "meta")
    val meta: PaginationMetaWrapper

)
