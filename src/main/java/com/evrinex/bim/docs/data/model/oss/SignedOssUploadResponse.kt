/*
 * Models an upload response: a required key, a required list of URLs, and two optional expiration
 * strings kept as raw text.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedOssUploadResponse(
    @Json(name = "uploadKey") val uploadKey: String,
    @Json(name = "uploadExpiration") val uploadExpiration: String?,
    @Json(name = "urlExpiration") val urlExpiration: String?,
    @Json(name = "urls") val urls: List<String>
)
