/*
 * Holds the project and container identifiers and a page size (default 200) for a submittals spec
 * sync action. It serializes itself to JSON through the shared Moshi instance.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncSubmittalsItemAttachmentsActionData(
    val projectId: String,
    val containerId: String,
    val pageSize: Int = 200
) : ActionData {
    override fun toJsonString(): String {
        return MoshiProvider.getMoshi()
            .adapter(SyncSubmittalsItemAttachmentsActionData::class.java)
            .toJson(this)
    }
}
