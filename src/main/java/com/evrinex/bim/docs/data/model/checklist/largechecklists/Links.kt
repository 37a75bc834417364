/*
 * Optional self and related link strings, used by both Container and Data.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Links(
    @Json(name = "self") val self: String?,
    @Json(name = "related") val related: String?
)
