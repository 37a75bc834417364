package com.evrinex.bim.docs.data.model.viewer.parts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One titled group of a model part's properties, as the viewer reports them. The properties
 * listener names each section after its key in the properties map.
 */
@JsonClass(generateAdapter = true)
data class ModelPartPropertiesSection(
    @Json(name = "name") val name: String = "",
    @Json(name = "properties") val properties: List<ModelPartProperty> = emptyList()
)

/** One property of a model part: its name and its value as text. */
@JsonClass(generateAdapter = true)
data class ModelPartProperty(
    @Json(name = "name") val name: String?,
    @Json(name = "value") val value: String?
)
