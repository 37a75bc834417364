package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the API response for list of all submittals.
 */
@JsonClass(generateAdapter = true)
data class SubmittalsResponse(

    @Json(name = "results")
    val submittals: Collection<SubmittalEntity>,

    @Json(name = "meta")
    val meta: PaginationMetaWrapper
)
