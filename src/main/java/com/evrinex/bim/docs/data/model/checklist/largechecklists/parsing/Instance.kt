/*
 * A Moshi data model for one checklist instance read from JSON, holding its assignees, container,
 * template, status, progress counts and timestamps. Each property is tied to a JSON key through
 * its Json annotation. Timestamps and dates stay as raw strings and are not parsed here.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a Kotlin adapter for this class. When a key is missing, a property with a
 * default takes that default, for example progress becomes 0. An explicit JSON null still yields
 * null, because every property except id is nullable. id is the only non-nullable property, so a
 * missing or null id makes parsing fail with a JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class Instance(

    @Json(name = "allowSectionAssignee") val allowSectionAssignee: Boolean? = false,
    @Json(name = "assignees") val assignees: List<Assignee>?,
    @Json(name = "completedItemsCount") val completedItemsCount: Int? = 0,
    @Json(name = "completedOn") val completedOn: String? = null,
    @Json(name = "container") val container: Container?,

    @Json(name = "containerId") val containerId: String?,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "createdBy") val createdBy: String? = null,
    @Json(name = "createdFrom") val createdFrom: CreatedFrom?,
    @Json(name = "deletedAt") val deletedAt: String? = null,
    @Json(name = "id") val id: String,
    @Json(name = "instanceAttachments") val instanceAttachments: List<InstanceAttachments>?,
    @Json(name = "instanceContainerId") val instanceContainerId: Int? = 0,
    @Json(name = "instanceRevision") val instanceRevision: String? = null,
    @Json(name = "instructions") val instructions: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "meta") val meta: Meta?,
    @Json(name = "modifiedBy") val modifiedBy: String? = null,
    @Json(name = "permittedActions") val permittedActions: List<String>?,
    @Json(name = "permittedAttributes") val permittedAttributes: List<String>?,
    @Json(name = "progress") val progress: Int? = 0,
    @Json(name = "scheduledDate") val scheduledDate: String? = null,
    @Json(name = "sharedFrom") val sharedFrom: SharedFrom?,
    @Json(name = "signaturesStatus") val signaturesStatus: String? = null,
    @Json(name = "startedOn") val startedOn: String? = null,
    @Json(name = "status") val status: Status?,
    @Json(name = "templateId") val templateId: Int? = 0,
    @Json(name = "templateType") val templateType: TemplateType?,
    @Json(name = "templateVersionId") val templateVersionId: Int? = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "trades") val trades: List<String>?,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "urn") val urn: String? = null,
    @Json(name = "versionNumber") val versionNumber: Int? = 0,
    @Json(name = "isArchived") val isArchived: Boolean? = false
)
