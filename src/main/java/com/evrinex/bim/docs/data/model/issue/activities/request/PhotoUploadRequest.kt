package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.JsonClass

/**
 * Body of the photo upload call: one JSON:API item whose extension lists the uploaded files (the
 * folder, name and object URN of each).
 */
@JsonClass(generateAdapter = true)
data class PhotoUploadRequest(
    val jsonApi: JsonApi,
    val data: Data1,
)

/**
 * The defaults "1.0" and "items" match what the adapter falls back to when the JSON lacks them.
 */
data class JsonApi(val version: String = "1.0")

data class Data1(
    val type: String = "items",
    val relationships: Relationships,
)

data class Relationships(val extension: Extension)

data class Extension(val data: Data2)

data class Data2(val files: List<Files>)

/**
 * All three are non-null, so the adapter fails on input where any of them is missing.
 */
data class Files(
    val folderUrn: String,
    val name: String,
    val urn: String,
)
