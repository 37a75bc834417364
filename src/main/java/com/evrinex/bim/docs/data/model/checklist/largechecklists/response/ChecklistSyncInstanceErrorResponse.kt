/*
 * Holds an error reply as four required members: jsonapi, meta, links and a list of Errors. Each
 * maps to the JSON key of the same name, and none may be left out when an instance is built.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Errors
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Jsonapi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistSyncInstanceErrorResponse(
    @Json(name = "jsonapi")
    val jsonapi: Jsonapi,
    @Json(name = "meta")
    val meta: Meta,
    @Json(name = "links")
    val links: Links,
    @Json(name = "errors")
    val errors: List<Errors>
)
