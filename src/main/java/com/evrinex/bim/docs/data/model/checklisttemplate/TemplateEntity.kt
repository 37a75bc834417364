/*
 * Models one template record with a string id, an integer templateId and a string
 * templateVersionId, all non-null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "templateId")
    val templateId: Int,
    @Json(name = "templateVersionId")
    val templateVersionId: String

)
