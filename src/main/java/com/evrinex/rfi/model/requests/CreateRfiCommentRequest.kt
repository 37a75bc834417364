/*
 * JSON request body for creating a comment, holding only a nullable body.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class CreateRfiCommentRequest(
        @Json(name = "body") val body: String?
)
