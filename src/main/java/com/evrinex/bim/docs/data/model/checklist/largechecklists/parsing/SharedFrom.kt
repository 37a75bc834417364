/*
 * Models a JSON object with optional string id and type, via a Moshi-generated adapter.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so a missing key still parses.
 */
@JsonClass(generateAdapter = true)
data class SharedFrom(
    @Json(name = "id") val id: String? = null,
    @Json(name = "type") val type: String? = null
)
