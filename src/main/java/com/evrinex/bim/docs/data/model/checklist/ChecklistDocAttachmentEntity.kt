/*
 * Room and Moshi model of one checklist document attachment row, keyed by the id column. The
 * companion constants feed both the entity annotations and createTableSql, so table and column
 * names stay the same in both. isInstanceAttachment has no @Json annotation, so Moshi reads it
 * under its property name.
 */
package com.evrinex.bim.docs.data.model.checklist

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Room entity for the checklist_doc_attachment table.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = ChecklistDocAttachmentEntity.TABLE_NAME, primaryKeys = [ChecklistDocAttachmentEntity.COLUMN_ID])
data class ChecklistDocAttachmentEntity(
        @Json(name = "id")
        @ColumnInfo(name = COLUMN_ID)
        var id: String,

        @Json(name = "containerId")
        @ColumnInfo(name = COLUMN_CONTAINER_ID)
        var containerId: String,

        @Json(name = "checklistId")
        @ColumnInfo(name = COLUMN_CHECKLIST_ID)
        var checklistId: String,

        @Json(name = "lineageUrn")
        @ColumnInfo(name = COLUMN_LINEAGE_URN)
        var lineageUrn: String,

        @Json(name = "instanceId")
        @ColumnInfo(name = COLUMN_INSTANCE_ID)
        var instanceId: String?,

        @Json(name = "version")
        @ColumnInfo(name = COLUMN_VERSION)
        var version: Int?,

        @ColumnInfo(name = COLUMN_INSTANCE_ATTACHMENT)
        var isInstanceAttachment: Boolean?
)
{
    companion object {
        const val TABLE_NAME = "checklist_doc_attachment"

        const val COLUMN_ID = "id"
        const val COLUMN_CONTAINER_ID = "container_id"
        /**
         * The checklistId property is stored in the extra_checklist_id column, not checklist_id,
         * so raw queries must use this constant.
         */
        const val COLUMN_CHECKLIST_ID = "extra_checklist_id"
        const val COLUMN_LINEAGE_URN = "lineage_urn"
        const val COLUMN_INSTANCE_ID = "instance_id"
        const val COLUMN_VERSION = "version"
        const val COLUMN_INSTANCE_ATTACHMENT = "instance_attachment"

        private val dummyMetadata = ChecklistDocAttachmentEntity("", "", "", "", "", 0, false)
        /**
         * Column types follow the entity: non-null Strings become TEXT NOT NULL, and the nullable
         * Int and Boolean become INTEGER. Because of IF NOT EXISTS, running the statement again on
         * an existing table does nothing.
         */
        fun createTableSql(): String = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                "$COLUMN_ID TEXT NOT NULL,  " +
                "$COLUMN_CONTAINER_ID TEXT NOT NULL,  " +
                "$COLUMN_CHECKLIST_ID TEXT NOT NULL,  " +
                "$COLUMN_LINEAGE_URN TEXT NOT NULL,  " +
                "$COLUMN_INSTANCE_ID TEXT,  " +
                "$COLUMN_VERSION INTEGER,  " +
                "$COLUMN_INSTANCE_ATTACHMENT INTEGER,  " +
                "PRIMARY KEY($COLUMN_ID))"
    }
}
