/*
 * Wraps a required Meta, Links and Data; Data's relationships can nest another Container.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Container(
    @Json(name = "meta") val meta: Meta,
    @Json(name = "links") val links: Links,
    @Json(name = "data") val data: Data
)
