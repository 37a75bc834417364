/*
 * Request body naming an attachment and its urn type, with an optional urn that defaults to null.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateAttachmentRequestV2 @JvmOverloads constructor(
    @Json(name = "name") val name: String,
    @Json(name = "urnType") val urnType: String,
    @Json(name = "urn") val urn: String? = null,
)
