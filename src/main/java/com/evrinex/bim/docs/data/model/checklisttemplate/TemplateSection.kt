/*
 * Holds one section of a checklist template as Moshi decodes it from JSON. Nested assignees and
 * numbering settings are parsed into their own types, and every property is nullable, so the class
 * does not require any key to be present.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.AssigneeX
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ItemsNumbering
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SectionNumbering
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateSection(
    @Json(name = "assignees")
      val assignees: List<AssigneeX>?,
    @Json(name = "id")
      val id: String?,
    @Json(name = "index")
      val index: Int?,
    @Json(name = "instanceId")
      val instanceId: String?,
    @Json(name = "instructions")
      val instructions: String?,
    @Json(name = "itemsNumbering")
      val itemsNumbering: ItemsNumbering?,
    @Json(name = "modifiedBy")
      val modifiedBy: Any?,
    @Json(name = "number")
      val number: Int?,
    @Json(name = "permittedActions")
      val permittedActions: List<String>?,
    @Json(name = "permittedAttributes")
      val permittedAttributes: List<String>?,
    @Json(name = "sectionNumbering")
      val sectionNumbering: SectionNumbering?,
    @Json(name = "status")
      val status: String?,
    @Json(name = "templateSectionId")
      val templateSectionId: Int?,
    @Json(name = "title")
      val title: String?,
    @Json(name = "updatedAt")
      val updatedAt: String?,
    @Json(name = "urn")
      val urn: String?,
    @Json(name = "templateVersionId")
      val templateVersionId: String?
)
