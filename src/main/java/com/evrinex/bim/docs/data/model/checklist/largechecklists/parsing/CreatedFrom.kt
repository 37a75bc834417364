/*
 * Pairs an id with a type string, both null by default, so an object missing either key still
 * deserializes.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatedFrom(
    @Json(name = "id") val id: String? = null,
    @Json(name = "type") val type: String? = null
)
