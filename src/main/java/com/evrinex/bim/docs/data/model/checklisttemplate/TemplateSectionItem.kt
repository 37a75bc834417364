/*
 * Holds one item inside a template section as Moshi decodes it from JSON, with attachments,
 * instructions and the response type parsed into their own nested types.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.Instruction
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ResponseType
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SupplementalAttachment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * instanceSectionId is filled from the JSON key templateSectionId and read as a String, while
 * TemplateSection reads that same key as an Int. Every field is nullable, so absent keys decode to
 * null.
 */
@JsonClass(generateAdapter = true)
data class TemplateSectionItem(
    @Json(name = "id")
      val id: String?,
    @Json(name = "supplementalAttachments")
      val supplementalAttachments: List<SupplementalAttachment>?,
    @Json(name = "index")
      val index: Int?,
    @Json(name = "templateSectionId")
      val instanceSectionId: String?,
    @Json(name = "isRequired")
      val isRequired: Boolean?,
    @Json(name = "itemId")
      val itemId: Int?,
    @Json(name = "itemVersionId")
      val itemVersionId: Int?,
    @Json(name = "number")
      val number: Int?,
    @Json(name = "permittedActions")
      val permittedActions: List<String>?,
    @Json(name = "permittedAttributes")
      val permittedAttributes: List<String>?,
    @Json(name = "responseType")
      val responseType: ResponseType?,
    @Json(name = "instructions")
      val instructions: List<Instruction>?,
    @Json(name = "title")
      val title: String?
)
