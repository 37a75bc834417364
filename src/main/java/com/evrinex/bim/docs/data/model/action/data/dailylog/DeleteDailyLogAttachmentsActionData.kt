/*
 * Holds the container and attachment ids for a daily-log attachment deletion action, and
 * serializes itself to JSON with the Moshi instance from MoshiProvider.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class DeleteDailyLogAttachmentsActionData(
    val containerId: String,
    val attachmentId: String,
) : ActionData {
    override fun toJsonString(): String {
        val adapter = MoshiProvider.getMoshi().adapter(DeleteDailyLogAttachmentsActionData::class.java)
        return adapter.toJson(this)
    }
}
