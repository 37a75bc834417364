/*
 * JSON request body identifying one attachment to delete by name, URN and URN type, all three
 * non-null.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class DeleteRfiAttachmentRequest(@Json(name = "name") val name: String,
                                      @Json(name = "urn") val urn: String,
                                      @Json(name = "urnType") val urnType: String)
