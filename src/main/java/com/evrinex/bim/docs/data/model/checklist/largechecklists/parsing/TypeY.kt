package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type of an assignee (user, role or company) by id and name.
 */
@JsonClass(generateAdapter = true)
data class TypeY(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?
)
