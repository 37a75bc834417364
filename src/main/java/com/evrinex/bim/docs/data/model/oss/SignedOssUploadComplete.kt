/*
 * Holds the single upload key; Moshi generates its JSON adapter.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedOssUploadComplete(
    @Json(name = "uploadKey") val uploadKey: String
)
