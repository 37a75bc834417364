/*
 * Holds an id and a type string, and each defaults to null when its JSON key is absent.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Container(
    @Json(name = "id") val id: String? = null,
    @Json(name = "type") val type: String? = null
)
