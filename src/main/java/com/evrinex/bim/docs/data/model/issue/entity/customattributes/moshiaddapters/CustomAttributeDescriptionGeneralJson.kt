package com.evrinex.bim.docs.data.model.issue.entity.customattributes.moshiaddapters

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.squareup.moshi.JsonClass

/**
 * JSON form of a custom attribute description: the value is a string, or a number for numeric
 * attributes.
 */
@JsonClass(generateAdapter = true)
data class CustomAttributeDescriptionGeneralJson(
    val name: String,
    val label: String?,
    val type: CustomAttributeType,
    val value: Any?
)
