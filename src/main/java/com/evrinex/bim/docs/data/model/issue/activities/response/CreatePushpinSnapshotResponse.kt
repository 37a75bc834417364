/*
 * Response body for a pushpin snapshot, carrying the bucketKey and urn strings.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.Json

internal data class CreatePushpinSnapshotResponse(
    @Json(name = "bucketKey") val bucketKey: String,
    @Json(name = "urn") val urn: String,
)
