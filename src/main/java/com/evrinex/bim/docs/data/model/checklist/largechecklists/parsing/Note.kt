/*
 * Holds one optional text content field, which is null when the JSON lacks it.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Note(
        @Json(name = "content")
        val content: String? = null
)
