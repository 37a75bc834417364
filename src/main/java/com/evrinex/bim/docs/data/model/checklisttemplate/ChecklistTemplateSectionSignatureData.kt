/*
 * One signature entry of a checklist template section as JSON; only id and templateSectionId are
 * non-null, and sectionIndex is a mutable var without a @Json name.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistTemplateSectionSignatureData(
    @Json(name = "id") val id: String,
    @Json(name = "requiredBy") val requiredBy: String?,
    @Json(name = "index") val index: Int?,
    @Json(name = "templateSectionId") val templateSectionId: String,
    @Json(name = "isRequired") val isRequired: Boolean?,
    @Json(name = "instructions") val instructions: String?,
    var sectionIndex: Int?
)
