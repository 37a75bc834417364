/*
 * Groups the related lists of a template payload, which are versions, container templates, section
 * items, sections, signatures, item issues and section signatures, and every one of them is
 * nullable. The JSON key items fills sectionItems, and containterTemplates matches only that exact
 * key.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateData(
    @Json(name = "templateVersions") val templateVersions: List<TemplateVersionEntity>?,
    @Json(name = "containterTemplates") val containterTemplates: List<TemplateEntity>?,
    @Json(name = "items") val sectionItems: List<TemplateSectionItem>?,
    @Json(name = "sections") val sections: List<TemplateSection>?,
    @Json(name = "signatures") val signatures: List<TemplateSignature>?,
    @Json(name = "itemIssues") val itemIssues: List<ChecklistTemplateIssuesData>?,
    @Json(name = "sectionSignatures")
    val sectionSignatures: List<ChecklistTemplateSectionSignatureData>?
)
