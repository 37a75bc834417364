/*
 * Describes one possible answer with a conformance type, id, index and text value, each nullable
 * and null when missing.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PossibleAnswer(
        @Json(name = "conformanceType")
        val conformanceType: Int?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "index")
        val index: Int?,
        @Json(name = "value")
        val value: String?
)
