/*
 * Template type read from JSON: id defaults to 0, name to null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateType(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "name")
    val name: String? = null,
)
