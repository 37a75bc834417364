/*
 * Moshi JSON model of a user with optional id, name and role.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class User(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "role") val role: String?
)
