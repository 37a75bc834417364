/*
 * Carries four nullable fields, id, lineageUrn, version and instanceId, for a generated Moshi
 * adapter; keys missing from the JSON become null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstanceItemDocAttachments(
        @Json(name = "id")
        val id: String?,
        @Json(name = "lineageUrn")
        val lineageUrn: String?,
        @Json(name = "version")
        val version: Int?,
        @Json(name = "instanceId")
        val instanceId: String?
)
