/*
 * Nullable id and name read from JSON, with no defaults, so both are required arguments.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeX(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?
)
