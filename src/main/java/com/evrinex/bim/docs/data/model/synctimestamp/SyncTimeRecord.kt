package com.evrinex.bim.docs.data.model.synctimestamp

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The server time of the last sync of one table in one container, sent back as `updated_after`
 * on the next sync; a row of `sync_timestamps`.
 */
@Entity(tableName = "sync_timestamps", primaryKeys = ["table_name", "container_id"])
data class SyncTimeRecord(
    @get:JvmName("tableName") @ColumnInfo(name = "table_name") val tableName: String,
    @get:JvmName("containerId") @ColumnInfo(name = "container_id") val containerId: String,
    @get:JvmName("updatedAtTime") @ColumnInfo(name = "updated_at_time") val updatedAtTime: String
)
