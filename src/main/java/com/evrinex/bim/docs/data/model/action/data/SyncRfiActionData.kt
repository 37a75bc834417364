/*
 * Carries the container and RFI ids plus two flags for an RFI sync action; toJsonString serializes
 * it through the Moshi instance from MoshiProvider.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncRfiActionData(
    val containerId: String,
    val rfiId: String,
    val overrideLocalChanges: Boolean,
    val saveIssue: Boolean
) : ActionData {

    override fun toJsonString(): String {
        return MoshiProvider.getMoshi().adapter(SyncRfiActionData::class.java).toJson(this)
    }
}
