/*
 * Moshi-mapped JSON payload carrying one comment body, which may be null.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class CommentsAttribute(@Json(name = "body") val body: String?)
