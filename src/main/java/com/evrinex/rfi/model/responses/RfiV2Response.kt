/*
 * Holds one RFI record as decoded from JSON, with each property bound to its JSON key through
 * Moshi's Json annotation, and converts it into an RfiV2Entity for storage. toEntity flattens the
 * nested permitted actions and pushpin attributes into separate entity fields and keeps only the
 * description of the location. A missing containerId, status or createdAt becomes an empty string,
 * and a missing permission flag becomes false.
 */
package com.evrinex.rfi.model.responses

import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.requests.Location
import com.squareup.moshi.Json
import serialization.JsonProvider

/**
 * workflowType is the only property with a default value, null, so it is the only one a caller may
 * leave out when constructing this class.
 */
data class RfiV2Response(
    @Json(name = "id") val id: String,
    @Json(name = "customIdentifier") val customIdentifier: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "question") val question: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "assignedTo") val assignedTo: String?,
    @Json(name = "assignedToType") val assignedToType: String?,
    @Json(name = "dueDate") val dueDate: String?,
    @Json(name = "location") val location: Location?,
    @Json(name = "linkedDocument") val linkedDocument: String?,
    @Json(name = "linkedDocumentVersion") val linkedDocumentVersion: Int?,
    @Json(name = "closeVersion") val closeVersion: Int?,
    @Json(name = "officialResponse") val officialResponse: String?,
    @Json(name = "respondedAt") val respondedAt: String?,
    @Json(name = "respondedBy") val respondedBy: String?,
    @Json(name = "createdBy") val createdBy: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "updatedBy") val updatedBy: String?,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "closedBy") val closedBy: String?,
    @Json(name = "containerId") val containerId: String?,
    @Json(name = "suggestedAnswer") val suggestedAnswer: String?,
    @Json(name = "coReviewers") val coReviewers: List<String>?,
    @Json(name = "distributionList") val distributionList: List<String>?,
    @Json(name = "answeredAt") val answeredAt: String?,
    @Json(name = "answeredBy") val answeredBy: String?,
    @Json(name = "permittedActions") val permittedActions: PermittedActions?,
    @Json(name = "pushpinAttributes") val pushpinAttributes: PushpinAttributesV2Response?,
    @Json(name = "sheetMetadata") val sheetMetadata: RfiSheetMetadata?,
    @Json(name = "workflowType") val workflowType: String? = null
) {
    // The arguments up to createdBy are passed by position, so their order must match the
    // RfiV2Entity constructor; swapping two adjacent String? values would still compile but would
    // store each in the wrong field.
    fun toEntity(): RfiV2Entity {
        // Null when either permittedActions or its updateRfi is absent.
        val permittedStatuses = permittedActions?.updateRfi?.permittedStatuses
        // Serialize the viewer state to its JSON form for storage
        val viewerState = pushpinAttributes?.viewerState?.let {
            // Runs only when both pushpinAttributes and its viewerState are non-null; otherwise
            // the entity's viewerState stays null.
            JsonProvider.instance().c(ViewerState::class.java).i(it).toString()
        }
        // permittedUpdateRfi is true whenever an updateRfi object is present, even if both of its
        // lists are null. For example, with permittedActions null, all three permission flags are
        // false and both permitted lists are null.
        return RfiV2Entity(
            containerId ?: "",
            id,
            customIdentifier,
            title,
            answeredAt,
            answeredBy,
            assignedTo,
            assignedToType,
            closeVersion,
            closedBy,
            coReviewers,
            distributionList,
            dueDate,
            linkedDocument,
            location?.description,
            officialResponse,
            question,
            respondedAt,
            respondedBy,
            linkedDocumentVersion,
            status ?: "",
            suggestedAnswer,
            updatedAt,
            updatedBy,
            createdAt ?: "",
            createdBy,
            permittedCreateComment = permittedActions?.createComment ?: false,
            permittedCreateUserAttachment = permittedActions?.createAttachment ?: false,
            permittedUpdateRfi = permittedActions?.updateRfi != null,
            permittedStatuses = permittedStatuses,
            permittedAttributes = permittedActions?.updateRfi?.permittedAttributes,
            xRef = pushpinAttributes?.type,
            externalId = pushpinAttributes?.externalId,
            version = pushpinAttributes?.attributesVersion,
            pushpinLocation = pushpinAttributes?.location,
            viewerState = viewerState,
            sheetMetadata = sheetMetadata,
            workFlowType = workflowType
        )
    }

}
