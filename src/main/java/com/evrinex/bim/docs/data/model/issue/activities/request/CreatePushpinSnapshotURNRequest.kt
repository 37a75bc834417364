package com.evrinex.bim.docs.data.model.issue.activities.request

import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes
import com.squareup.moshi.Json

/**
 * Represents the Snapshot creation post body, consists of metadata of Snapshot
 */
internal data class CreatePushpinSnapshotURNRequest(
    @Json(name = "pushpin_attributes") var pushpinAttributes: PushpinAttributes?,
)
