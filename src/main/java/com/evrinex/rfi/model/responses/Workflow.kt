/*
 * Moshi JSON model of a workflow: its type and its list of roles.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class Workflow(
    @Json(name = "roles") val roles: List<String>?,
    @Json(name = "type") val type: String?
)
