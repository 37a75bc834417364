/*
 * One typed, identified entry whose attributes, links and relationships are optional;
 * relationships can nest further Containers.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Data(
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: String,
    @Json(name = "attributes") val attributes: Attributes?,
    @Json(name = "links") val links: Links?,
    @Json(name = "relationships") val relationships: Relationships?
)
