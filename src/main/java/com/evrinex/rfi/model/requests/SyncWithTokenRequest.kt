/*
 * JSON request body carrying a nullable sync token for a sync call.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class SyncWithTokenRequest(@Json(name = "syncToken") val syncToken: String?)
