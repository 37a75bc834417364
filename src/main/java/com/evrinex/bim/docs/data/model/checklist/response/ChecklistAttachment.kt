/*
 * Holds an attachment's lineageUrn and version number as parsed from JSON by Moshi.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json

data class ChecklistAttachment(
    @Json(name = "lineageUrn")
    val lineageUrn: String,
    @Json(name = "version")
    val version: Int
)
