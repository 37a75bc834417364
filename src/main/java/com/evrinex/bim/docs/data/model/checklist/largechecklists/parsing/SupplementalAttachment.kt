/*
 * Holds four nullable string fields of one supplemental attachment read from JSON; none has a
 * default, so every constructor call passes all four.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplementalAttachment(
    @Json(name = "id")
    val id: String?,
    @Json(name = "instanceItemId")
    val instanceItemId: String?,
    @Json(name = "lineageUrn")
    val lineageUrn: String?,
    @Json(name = "templateItemSupplementalAttachmentId")
    val templateItemSupplementalAttachmentId: String?
)
