/*
 * Describes one issue attachment record as read from or written to JSON, with each property tied
 * to a fixed JSON key. Every property is nullable, so a record with keys missing or set to null
 * still produces an object instead of failing.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks for a class named IssueAttachmentResponseV2JsonAdapter
 * with a Moshi constructor to convert this type. Each Json name below is the wire key, so renaming
 * a property leaves the JSON unchanged. For example, the property deletedBys still reads and
 * writes the key "deletedBy". All timestamps, counts and URN fields are held as plain strings.
 */
@JsonClass(generateAdapter = true)
data class IssueAttachmentResponseV2(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "urn")
    val urn: String?,
    @Json(name = "urnType")
    val urnType: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "attachmentType")
    val attachmentType: String?,
    @Json(name = "issueId")
    val issueId: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "clientCreatedAt")
    val clientCreatedAt: String?,
    @Json(name = "clientUpdatedAt")
    val clientUpdatedAt: String?,
    @Json(name = "createdBy")
    val createdBy: String?,
    @Json(name = "updatedBy")
    val updatedBy: String?,
    @Json(name = "deletedAt")
    val deletedAt: String?,
    @Json(name = "urnPage")
    val urnPage: String?,
    @Json(name = "markupMetadata")
    val markupMetadata: String?,
    @Json(name = "resourceUrns")
    val resourceUrns: String?,
    @Json(name = "urnVersion")
    val urnVersion: String?,
    @Json(name = "wipUrn")
    val wipUrn: String?,
    @Json(name = "setWipUrnRetries")
    val setWipUrnRetries: String?,
    @Json(name = "deletedBy")
    val deletedBys: String?,
    @Json(name = "sync_version")
    val sync_version: String?,
    @Json(name = "permittedActions")
    val permittedActions: List<String>?,
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,
)
