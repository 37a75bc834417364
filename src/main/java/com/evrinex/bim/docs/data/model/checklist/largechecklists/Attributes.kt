/*
 * Moshi model for the attributes object a Data entry may carry; every field, including the files
 * list of strings, is nullable.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Attributes(
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "userChecksum") val userChecksum: String?,
    @Json(name = "syncType") val syncType: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "files") val files: List<String>?
)
