/*
 * Holds only the project identifier for a submittals metadata sync action and serializes itself to
 * JSON through the shared Moshi instance.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncSubmittalsMetadataActionData(
    val projectId: String
) : ActionData {
    override fun toJsonString(): String {
        return MoshiProvider.getMoshi()
            .adapter(SyncSubmittalsMetadataActionData::class.java)
            .toJson(this)
    }
}
