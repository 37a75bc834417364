/*
 * Moshi model holding the single version string of a jsonapi object.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Jsonapi(
    @Json(name = "version") val version: String
)
