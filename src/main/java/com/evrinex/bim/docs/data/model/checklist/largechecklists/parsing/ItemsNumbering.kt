/*
 * Holds a numbering entry's optional id and name for Moshi JSON parsing.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemsNumbering(

    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?
)
