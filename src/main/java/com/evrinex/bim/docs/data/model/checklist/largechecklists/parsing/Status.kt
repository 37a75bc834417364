/*
 * Holds one status record read from JSON: a numeric id and urgency, a name, and a list of
 * permitted attribute strings.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,
    @Json(name = "urgency")
    val urgency: Int? = 0
)
