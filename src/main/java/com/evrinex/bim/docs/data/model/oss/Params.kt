/*
 * Holds three optional header values read from dashed JSON keys; any key may be absent or null.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Params(
    @Json(name = "content-type")
    val contentType: String?,
    @Json(name = "content-disposition")
    val contentDisposition: String?,
    @Json(name = "cache-control")
    val cacheControl: String?
)
