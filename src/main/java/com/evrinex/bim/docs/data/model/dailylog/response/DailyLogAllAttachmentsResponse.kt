/*
 * Holds the list of attachment Data entries read from the JSON "data" key.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyLogAllAttachmentsResponse(
        @Json(name = "data") val data: List<DailyLogNoteAttachmentResponse.Data>
)
