/*
 * Describes a response with the same jsonapi, meta, links and data members as the sync instance
 * response, plus an "included" list of strings, each property mapped by its @Json name.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Data
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Jsonapi
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.squareup.moshi.Json

data class ChecklistSyncRequestIdResponse(

    @Json(name = "jsonapi") val jsonapi: Jsonapi,
    @Json(name = "meta") val meta: Meta,
    @Json(name = "links") val links: Links ,
    @Json(name ="data") val data: Data,
    @Json(name ="included") val included: MutableList<String>
)
