/*
 * Holds seven nullable fields read from JSON keys of the same names, so any absent key becomes
 * null; size is a Long.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutOssObjectResponse(
    @Json(name = "bucketKey")
    val bucketKey: String?,
    @Json(name = "objectId")
    val objectId: String?,
    @Json(name = "objectKey")
    val objectKey: String?,
    @Json(name = "sha1")
    val sha1: String?,
    @Json(name = "size")
    val size: Long?,
    @Json(name = "contentType")
    val contentType: String?,
    @Json(name = "location")
    val location: String?
)
