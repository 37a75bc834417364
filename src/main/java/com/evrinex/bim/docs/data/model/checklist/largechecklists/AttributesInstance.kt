/*
 * Attributes variant in which updatedAt and the syncArchived flag are non-null, while userChecksum
 * alone may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class AttributesInstance(
    @Json(name = "updatedAt") val updatedAt: String,
    @Json(name = "syncArchived") val syncArchived: Boolean,
    @Json(name = "userChecksum") val userChecksum: String?
)
