/*
 * Wraps a nullable TemplateData list and a nullable templatesCount; either key may be absent from
 * the JSON.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParsedTemplateData(
    @Json(name = "data") val data: List<TemplateData>?,
    @Json(name = "templatesCount") val templatesCount: Int?
)
