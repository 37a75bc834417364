package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class to represent signature details in the Template JSON
 */
@JsonClass(generateAdapter = true)
data class TemplateSignature(
    @Json(name = "templateVersionId")
    val templateVersionId: String,
    @Json(name = "requiredBy")
    val requiredBy: String?,
    @Json(name = "index")
    val index: Int
)
