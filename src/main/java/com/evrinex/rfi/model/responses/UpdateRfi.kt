/*
 * Holds the statuses and attributes allowed for an RFI update, both nullable.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class UpdateRfi(
    @Json(name = "permittedStatuses") val permittedStatuses: List<PermittedStatus>?,
    @Json(name = "permittedAttributes") val permittedAttributes: List<RfiAttribute>?
)
