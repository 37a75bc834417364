/*
 * Bundles the allowed RFI actions; the update and create rules default to null, while Kotlin
 * callers must pass both Boolean flags.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class PermittedActions(
    @Json(name = "updateRfi") val updateRfi: UpdateRfi? = null,
    @Json(name = "createRfi") val createRfi: CreateRfi? = null,
    @Json(name = "createComment") val createComment: Boolean?,
    @Json(name = "createAttachment") val createAttachment: Boolean?
)
