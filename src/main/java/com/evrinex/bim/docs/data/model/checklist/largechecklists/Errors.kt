/*
 * Error entry holding a numeric status plus code and detail strings.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Errors(
    @Json(name = "status") val status: Int,
    @Json(name = "code") val code: String,
    @Json(name = "detail") val detail: String
)
