/*
 * Defines a daily-log attachment record that Room stores in the daily_log_attachment table and
 * that a Moshi-generated adapter reads and writes as JSON, with each property's column name and
 * JSON key declared side by side. It implements SyncEntity, so sync code can get the key column,
 * table name, key value and parsed sync status. The companion holds the column names used by the
 * annotations and a hand-written CREATE TABLE statement that has to stay in step with them.
 */
package com.evrinex.bim.docs.data.model.dailylog

import android.content.ContentValues
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.bim.docs.data.model.SyncEntity
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The only primary key is the id column, which holds remoteId, so id() and remoteId() return the
 * same value.
 */
@Entity(
    tableName = DailyLogAttachmentEntity.TABLE_NAME,
    primaryKeys = [DailyLogAttachmentEntity.COLUMN_ID]
)
/**
 * JSON keys do not always follow the column names: localId is read from the key "localId" but
 * stored in extra_tmp_local_id.
 */
@JsonClass(generateAdapter = true)
data class DailyLogAttachmentEntity(
    @ColumnInfo(name = COLUMN_ID) @Json(name = "remoteId")
    var remoteId: String,
    @ColumnInfo(name = COLUMN_CONTAINER_ID) @Json(name = "containerId")
    var containerId: String,
    @ColumnInfo(name = COLUMN_DAILY_LOG_ID) @Json(name = "dailyLogId")
    var dailyLogId: String,
    @ColumnInfo(name = COLUMN_URL) @Json(name = "url")
    var url: String,
    @ColumnInfo(name = COLUMN_UPDATED_AT) @Json(name = "updatedAt")
    var updatedAt: String?,
    @ColumnInfo(name = COLUMN_UPDATED_BY) @Json(name = "updatedBy")
    var updatedBy: String?,
    @ColumnInfo(name = COLUMN_CREATED_AT) @Json(name = "createdAt")
    var createdAt: String,
    @ColumnInfo(name = COLUMN_CREATED_BY) @Json(name = "createdBy")
    var createdBy: String?,
    @ColumnInfo(name = COLUMN_NAME) @Json(name = "name")
    var name: String?,
    @ColumnInfo(name = COLUMN_SYNC_STATUS) @Json(name = "syncStat")
    var syncStat: String?,
    @ColumnInfo(name = COLUMN_SYNC_COUNTER) @Json(name = "syncCounter")
    var syncCounter: Int,
    @ColumnInfo(name = COLUMN_ITEM_ID) @Json(name = "itemId")
    var itemId: String,
    @ColumnInfo(name = COLUMN_IS_REMOVED) @Json(name = "isRemoved")
    var isRemoved: Boolean,
    @ColumnInfo(name = COLUMN_TMP_LOCAL_ID) @Json(name = "localId")
    var localId: String?,
    @ColumnInfo(name = COLUMN_DELETION_STATUS) @Json(name = "deletionStatus")
    var deletionStatus: String?
) : SyncEntity {

    // The status is parsed from the raw syncStat string on every read, so a change to syncStat
    // shows up here at once.
    override val syncStatus: SyncStatus
        get() = SyncStatus.getByValue(syncStat)

    override fun remoteId(): String = remoteId

    override fun id() = remoteId

    // Must name the same column as primaryKeys in the @Entity annotation above.
    override fun primaryKeyColumn(): String = COLUMN_ID

    override fun tableName(): String = TABLE_NAME

    override fun toContentValues(): ContentValues {
        TODO("Not yet implemented")
    }

    companion object {
        const val TABLE_NAME = "daily_log_attachment"

        const val COLUMN_ID = "id"
        const val COLUMN_DAILY_LOG_ID = "extra_daily_log_id"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_ITEM_ID = "item_id"
        const val COLUMN_URL = "extra_url"
        const val COLUMN_IS_REMOVED = "extra_is_removed"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_NAME = "name"

        const val COLUMN_SYNC_COUNTER = "extra_sync_counter"
        const val COLUMN_SYNC_STATUS = "extra_sync_status"
        const val COLUMN_DELETION_STATUS = "extra_deletion_status"
        const val COLUMN_TMP_LOCAL_ID = "extra_tmp_local_id"

        private val dummyMetadata = DailyLogAttachmentEntity(
            "", "", "", "", "", "", "", "", "", "", 0, "", false, "", ""
        )

        /**
         * Nullable properties become plain columns, non-null ones become NOT NULL, and the Boolean
         * isRemoved is stored as INTEGER. The SQL uses literal column names, so renaming a
         * constant without editing this string gives a table that no longer matches the entity.
         */
        fun createTableSql(): String {
            return "CREATE TABLE IF NOT EXISTS daily_log_attachment ( id TEXT NOT NULL,  extra_daily_log_id TEXT NOT NULL,  container_id TEXT NOT NULL,  item_id TEXT NOT NULL,  extra_url TEXT NOT NULL,  extra_is_removed INTEGER NOT NULL,  created_at TEXT NOT NULL,  created_by TEXT,  updated_at TEXT,  updated_by TEXT,  name TEXT,  extra_sync_counter INTEGER NOT NULL,  extra_sync_status TEXT,  extra_deletion_status TEXT,  extra_tmp_local_id TEXT,  PRIMARY KEY(id))"
        }
    }
}
