/*
 * Holds the JSON body returned for an issue attachment after upload, which Moshi maps field by
 * field through the @Json keys.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.Json
import java.util.ArrayList

/**
 * Only deletedBy and deletedAt may be absent or null, and they default to null. With Moshi's
 * Kotlin support, a missing or null value for any other key fails parsing. The permission lists
 * are typed as java.util.ArrayList rather than List.
 */
data class IssueAttachmentPostUploadResponse(
    @Json(name = "id") val id: String,
    @Json(name = "issueId") val issueId: String,
    @Json(name = "name") val name: String,
    @Json(name = "urn") val urn: String,
    @Json(name = "createdBy") val createdBy: String,
    @Json(name = "updatedBy") val updatedBy: String,
    @Json(name = "deletedBy") val deletedBy: String? = null,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String,
    @Json(name = "deletedAt") val deletedAt: String? = null,
    @Json(name = "markupMetadata") val markupMetadata: String,
    @Json(name = "attachmentType") val attachmentType: String,
    @Json(name = "status") val status: String,
    @Json(name = "clientCreatedAt") val clientCreatedAt: String,
    @Json(name = "clientUpdatedAt") val clientUpdatedAt: String,
    @Json(name = "urnType") val urnType: String,
    @Json(name = "wipUrn") val wipUrn: String,
    @Json(name = "permittedActions")val permittedActions : ArrayList<String>,
    @Json(name = "permittedAttributes") val permittedAttributes: ArrayList<String>
)
