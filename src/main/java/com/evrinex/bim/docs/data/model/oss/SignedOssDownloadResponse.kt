/*
 * Holds a download reply in which only url is non-null, so a missing url fails parsing; params
 * nests header values.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedOssDownloadResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "url")
    val url: String,
    @Json(name = "size")
    val size: Long?,
    @Json(name = "sha1")
    val sha1: String?,
    @Json(name = "params")
    val params: Params?
)
