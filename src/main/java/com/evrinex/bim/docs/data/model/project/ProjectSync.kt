package com.evrinex.bim.docs.data.model.project

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * When one metadata sync step ([syncType]) last ran for a project; a row of `project_sync`.
 */
@Entity(tableName = "project_sync", primaryKeys = ["id", "project_id"])
data class ProjectSync(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "project_id") val projectId: String,
    @ColumnInfo(name = "last_sync_time") val lastSyncedAt: Long,
    @ColumnInfo(name = "sync_type") val syncType: String
) {
    /**
     * Alias of lastSyncedAt. It has no backing field, so Room stores the value only once, in
     * last_sync_time.
     */
    val lastSyncTime: Long
        get() = lastSyncedAt
}
