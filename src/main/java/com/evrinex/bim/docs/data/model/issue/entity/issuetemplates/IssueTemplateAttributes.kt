/*
 * Moshi model for the attributes of an issue template, read from JSON under the key named in each
 * @Json annotation. Every property is nullable, so any key may be absent or null, and
 * customAttributes holds a nested list of IssueTemplateCustomAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import com.squareup.moshi.Json

/**
 * subtypeId and issueSubtypeId are read from two distinct JSON keys and kept as separate
 * properties.
 */
data class IssueTemplateAttributes(

        /**Issue title*/
        @Json(name = "title") val title: String?,

        /**Issue description*/
        @Json(name = "description") val description: String?,

        /**Issue status*/
        @Json(name = "status") val status: String?,

        /**Issue sub type id*/
        @Json(name = "subtypeId") val subtypeId: String?,

        /**Issue location id*/
        @Json(name = "locationId") val locationId: String?,

        @Json(name = "daysTilDueDate") val daysTilDueDate: Int?,

        @Json(name = "issueTypeId") val issueTypeId: String?,

        @Json(name = "issueSubtypeId") val issueSubtypeId: String?,

        @Json(name = "customAttributes") val customAttributes: List<IssueTemplateCustomAttributes>?,

        @Json(name = "assigneeId") val assigneeId: String?,

        @Json(name = "assignedToType") val assignedToType: String?,

        @Json(name = "rootCauseId") val rootCauseId: String?,

        @Json(name = "ownerId") val ownerId: String?,

        @Json(name = "locationDetails") val locationDetails: String?
)
