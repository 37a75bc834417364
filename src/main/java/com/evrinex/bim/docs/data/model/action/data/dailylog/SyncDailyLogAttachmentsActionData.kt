/*
 * Describes a daily-log attachment sync action. It carries the container, file path, local id, the
 * local attachment entity, and the daily log and item ids. toJsonString serializes all six through
 * MoshiProvider's shared Moshi instance.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog

import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncDailyLogAttachmentsActionData(
    val containerId: String,
    val filePath: String,
    val localId: String,
    val localAttachment: DailyLogAttachmentEntity,
    val dailyLogId: String,
    val itemId: String,
) : ActionData {
    /**
     * The Moshi instance must be able to serialize DailyLogAttachmentEntity, or this call fails.
     */
    override fun toJsonString(): String {
        val adapter = MoshiProvider.getMoshi().adapter(SyncDailyLogAttachmentsActionData::class.java)
        return adapter.toJson(this)
    }
}
