/*
 * Holds one entry of InstancesIssue.items: a nullable numeric id and an issueDataId string.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "issueDataId")
    val issueDataId: String?
)
