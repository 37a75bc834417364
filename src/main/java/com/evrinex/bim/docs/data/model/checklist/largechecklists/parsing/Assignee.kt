/*
 * Moshi-mapped assignee record in which assigneeId, id and name carry defaults (null, 0, null),
 * while permittedAttributes and type have none and may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Assignee(
    @Json(name = "assigneeId")
    val assigneeId: String? = null,
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,
    @Json(name = "type")
    val type: TypeY?
)
