/*
 * Holds a successful reply in the same envelope as the error reply, but with a single Data payload
 * in place of the errors list. Data here is the largechecklists type, not the request's nested
 * Data. All four members are required.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Data
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Jsonapi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistSyncInstanceResponse(
    @Json(name = "jsonapi")
    val jsonapi: Jsonapi,
    @Json(name = "meta")
    val meta: Meta,
    @Json(name = "links")
    val links: Links,
    @Json(name = "data")
    val `data`: Data
)
