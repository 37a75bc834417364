package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One urn of an attachment, by its kind.
 */
@JsonClass(generateAdapter = true)
data class Urn(
    @Json(name = "type")
    val type: String?,
    @Json(name = "urn")
    val urn: String?
)
