/*
 * Holds one object's download state as a Room row keyed by urn, with Moshi JSON names matching the
 * column names. The status is stored as the raw enum name string. downloadStatus parses that
 * string back into the enum, and withDownloadStatus writes a new name into a copy. Schema keeps
 * the table and column names and a hand-written CREATE TABLE statement with the same layout.
 */
package com.evrinex.bim.docs.data.model.oss

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json

@Entity(tableName = OssFileDownloadRecord.TABLE_NAME, primaryKeys = ["urn"])
data class OssFileDownloadRecord(

    @Json(name = COLUMN_ID)
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @Json(name = COLUMN_PROJECT_ID)
    @ColumnInfo(name = COLUMN_PROJECT_ID)
    val projectId: String,


    @Json(name = COLUMN_OWNER_ID)
    @ColumnInfo(name = COLUMN_OWNER_ID)
    val ownerId: String,

    @Json(name = COLUMN_URN)
    @ColumnInfo(name = COLUMN_URN)
    val urn: String,

    @Json(name = COLUMN_DOWNLOAD_STATUS)
    @ColumnInfo(name = COLUMN_DOWNLOAD_STATUS)
    val downloadStatusRaw: String,

) {
    val downloadStatus: DownloadStatus
        get() = runCatching {
            // valueOf is case-sensitive and throws for any string that names no constant, so a
            // lowercase or unknown value reads as IDLE.
            DownloadStatus.valueOf(downloadStatusRaw)
        }.getOrDefault(DownloadStatus.IDLE)  // just in case the saved status does not match any

    /**
     * Returns a new record with the other fields unchanged; the receiver is untouched, so the
     * result must be saved for the change to persist.
     */
    fun withDownloadStatus(downloadStatus: DownloadStatus): OssFileDownloadRecord {
        return this.copy(
            downloadStatusRaw = downloadStatus.name
        )
    }

    companion object Schema {

        const val TABLE_NAME = "oss_file_download_record"

        const val COLUMN_ID = "id"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_OWNER_ID = "owner_id"
        const val COLUMN_URN = "urn"

        const val COLUMN_DOWNLOAD_STATUS = "download_status"

        /**
         * Describes the same columns by hand, so a field added to or renamed in the class must be
         * changed here as well.
         */
        fun createTableSql(): String = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                "$COLUMN_ID TEXT NOT NULL, " +
                "$COLUMN_PROJECT_ID TEXT NOT NULL, " +
                " $COLUMN_OWNER_ID TEXT NOT NULL, " +
                "$COLUMN_URN TEXT NOT NULL PRIMARY KEY, " +
                "$COLUMN_DOWNLOAD_STATUS TEXT NOT NULL)"
    }
}
