/*
 * Pairs a numbering id with its name; Moshi builds its adapter from the annotation.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionNumbering(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?
)
