/*
 * JSON location object wrapping a single nullable description string.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class Location(
        @Json(name = "description") val description: String?
)
