/*
 * Holds the statuses and attributes allowed when creating an RFI; either list may be null.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class CreateRfi(
    @Json(name = "permittedStatuses") val permittedStatuses: List<PermittedStatus>?,
    @Json(name = "permittedAttributes") val permittedAttributes: List<RfiAttribute>?
)
