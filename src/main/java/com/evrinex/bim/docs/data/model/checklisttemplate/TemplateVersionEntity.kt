/*
 * Holds one template version as read from JSON; only id and templateId are non-null, so a parse
 * requires just those two, and every other property may be absent or null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.AssigneeX
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.TemplateType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateVersionEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "createdBy")
    val createdBy: String?,
    @Json(name = "itemsCount")
    val itemsCount: Int?,
    @Json(name = "sectionsCount")
    val sectionsCount: Int?,
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "templateId")
    val templateId: Int,
    @Json(name = "instructions")
    val instructions: String?,
    @Json(name = "versionNumber")
    val versionNumber: Int?,
    @Json(name = "allowSectionAssignee")
    val allowSectionAssignee: Boolean?,
    @Json(name = "assignees")
    val assignees: List<AssigneeX>?,
    @Json(name = "type")
    val type: TemplateType?,
    @Json(name = "deletedAt")
    val deletedAt: String?
)
