/*
 * Carries the body of an RFI update; every property is optional and defaults to null, so a caller
 * passes only the values it wants through named arguments.
 */
package com.evrinex.rfi.model.requests

import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.squareup.moshi.Json

class UpdateRfiV2Request(
    @Json(name = "status") private var status: String? = null,
    @Json(name = "customIdentifier") private var customIdentifier: String? = null,
    @Json(name = "title") private var title: String? = null,
    @Json(name = "question") private var question: String? = null,
    @Json(name = "officialResponse") private var officialResponse: String? = null,
    @Json(name = "suggestedAnswer") private var suggestedAnswer: String? = null,
    @Json(name = "assignedTo") private var assignedTo: String? = null,
    @Json(name = "linkedDocument") private var linkedDocument: String? = null,
    @Json(name = "location") private var location: Location? = null,
    @Json(name = "dueDate") private var dueDate: String? = null,
    @Json(name = "coReviewers") private var coReviewers: List<String>? = null,
    @Json(name = "distributionList") private var distributionList: List<String>? = null,
    @Json(name = "commentsAttributes") private var commentsAttributes: List<CommentsAttribute>? = null,
    @Json(name = "pushpinAttributes") private val pushpinsAttributes: PushpinAttributesV2Response? = null
) {
    companion object
}
