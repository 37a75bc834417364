/*
 * Models one page of attachment results: the entities under the key results and the pagination
 * data under meta.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmittalItemAttachmentResponse(
    @Json(name = "results")
    val attachments: Collection<SubmittalItemAttachmentEntity>,
    @Json(name = "meta")
    val meta: PaginationMetaWrapper
)
