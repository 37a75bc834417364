/*
 * Builds the JSON body for creating an RFI from a stored RfiV2Entity. fromEntity copies the
 * entity's scalar fields through the constructor. It then fills location, distribution list and
 * co-reviewers through setters only when the entity holds non-empty values, so those three stay
 * null otherwise. Fields are private, so the object is read only through the JSON adapter, and
 * fromEntity leaves commentsAttributes unset.
 */
package com.evrinex.rfi.model.requests

import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.squareup.moshi.Json

/**
 * Positional order matters: fromEntity passes the first eight arguments by position, so reordering
 * these parameters would silently swap values of the same type.
 */
data class CreateRfiV2Request(
        @Json(name = "status") private val status: String?,
        @Json(name = "customIdentifier") private val customIdentifier: String?,
        @Json(name = "title") private val title: String?,
        @Json(name = "question") private val question: String?,
        @Json(name = "suggestedAnswer") private val suggestedAnswer: String?,
        @Json(name = "assignedTo") private val assignedTo: String?,
        @Json(name = "linkedDocument") private val linkedDocument: String?,
        @Json(name = "linkedDocumentVersion") private val linkedDocumentVersion: Int?,
        @Json(name = "location") private var location: Location? = null,
        @Json(name = "dueDate") private val dueDate: String?,
        @Json(name = "coReviewers") private var coReviewers: List<String>? = null,
        @Json(name = "distributionList") private var distributionList: List<String>? = null,
        @Json(name = "commentsAttributes") private val commentsAttributes: List<CommentsAttribute>? = null,
        @Json(name = "pushpinAttributes") private val pushpinAttributes: PushpinAttributesV2Response? = null,
        @Json(name = "sheetMetadata") private val sheetMetadata: RfiSheetMetadata? = null) {

    fun setCoReviewers(coReviewers: List<String>?) {
        this.coReviewers = coReviewers
    }

    fun setDistributionList(distributionList: List<String>?) {
        this.distributionList = distributionList
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

    companion object {
        fun fromEntity(rfi: RfiV2Entity): CreateRfiV2Request {
            val request = CreateRfiV2Request(
                    rfi.status,
                    rfi.customIdentifierValue,
                    rfi.title,
                    rfi.question,
                    rfi.suggestedAnswer,
                    rfi.assignedToName,
                    rfi.linkedDocumentValue,
                    rfi.startingVersion,
                    dueDate = rfi.dueDateValue,
                    pushpinAttributes = rfi.toPushpinAttributes(),
                    sheetMetadata = rfi.sheetMetadata)
            // A null or empty location string leaves location null instead of being wrapped, so ""
            // produces no Location object.
            if (!rfi.locationValue.isNullOrEmpty()) {
                request.setLocation(Location(rfi.locationValue))
            }
            // Empty lists are treated like null, so an empty distribution list or co-reviewer list
            // is left unset.
            if (!rfi.distributionListValue.isNullOrEmpty()) {
                request.setDistributionList(rfi.distributionListValue)
            }
            if (!rfi.coReviewersValue.isNullOrEmpty()) {
                request.setCoReviewers(rfi.coReviewersValue)
            }
            return request
        }
    }

}
