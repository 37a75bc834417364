/*
 * Holds a list response's optional string id and its optional list of PossibleAnswer entries for
 * JSON parsing.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListResponse(

        @Json(name = "id")
        val id: String?,
        @Json(name = "possibleAnswers")
        val possibleAnswers: List<PossibleAnswer>?
)
