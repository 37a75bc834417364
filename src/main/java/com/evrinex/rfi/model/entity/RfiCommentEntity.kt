/*
 * Maps one RFI comment between JSON (through @Json), a row of rfi_comments keyed by id (through
 * @ColumnInfo), and the RfiItem and CommentItem views. Every member is a getter over an immutable
 * constructor field. Several interface members expose the same value under different names, and
 * the stored status string is parsed into a ParentRef on request.
 */
package com.evrinex.rfi.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import sync.ParentRef
import common.ItemType
import items.CommentItem
import items.RfiItem
import items.SyncStatusProvider

@Entity(tableName = RfiCommentEntity.TABLE_NAME, primaryKeys = [RfiCommentEntity.COLUMN_ID])
@SuppressLint("ParcelCreator")
class RfiCommentEntity(
    @Json(name = "containerId")
    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    val containerId: String,

    @Json(name = "id")
    @ColumnInfo(name = COLUMN_ID)
    val commentId: String,

    @Json(name = "rfiId")
    @ColumnInfo(name = COLUMN_RFI_ID)
    val rfiId: String,

    @Json(name = "body")
    @ColumnInfo(name = COLUMN_BODY)
    val body: String,

    @Json(name = "updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: String? = null,

    @Json(name = "createdAt")
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: String,

    @Json(name = "createdBy")
    @ColumnInfo(name = COLUMN_CREATED_BY)
    val createdBy: String?,

    @Json(name = "syncStatus")
    @ColumnInfo(name = COLUMN_SYNC_STATUS)
    val syncStatusV2: String? = null

) : RfiItem, CommentItem {

    /**
     * This returns the key column and table name, so callers holding only the interface can
     * address this entity's row.
     */
    override fun primaryKeyColumn(): String = COLUMN_ID

    override fun tableName(): String = TABLE_NAME

    override fun itemType(): ItemType {
        return ItemType.Comment
    }

    /**
     * The id property, id() and itemId all return commentId, so they always agree.
     */
    override val id: String
        get() = commentId

    override fun id(): String = commentId

    override val itemId: String
        get() = commentId

    override val content: String
        get() = body

    override val createdById: String?
        get() = createdBy

    override val creationDate: String
        get() = createdAt

    /**
     * Both status methods parse syncStatusV2 the same way; the ParentRef is returned directly as a
     * SyncStatusProvider.
     */
    override fun syncStatus(): ParentRef {
        return ParentRef.fromValue(syncStatusV2)
    }

    override fun syncStatusProvider(): SyncStatusProvider {
        return ParentRef.fromValue(syncStatusV2)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {

    }

    /**
     * Ordering is delegated to RfiItem's default compareTo, shared with other RfiItems.
     */
    override fun compareTo(other: RfiItem): Int {
        return super<RfiItem>.compareTo(other)
    }

    companion object {

        const val TABLE_NAME = "rfi_comments"
        const val COLUMN_ID = "id"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_RFI_ID = "rfi_id"
        const val COLUMN_BODY = "body"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_SYNC_STATUS = "extra_sync_status"

        /**
         * Nullability here matches the properties: only updated_at, created_by and
         * extra_sync_status allow NULL. Unlike the attachment table, these columns carry no extra_
         * prefix except the sync status.
         */
        val createTableSql: String
            get() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_CONTAINER_ID TEXT NOT NULL, $COLUMN_ID TEXT NOT NULL, " +
                    " $COLUMN_RFI_ID TEXT NOT NULL, $COLUMN_BODY TEXT NOT NULL, $COLUMN_UPDATED_AT TEXT, " +
                    " $COLUMN_CREATED_AT TEXT NOT NULL, $COLUMN_CREATED_BY TEXT, $COLUMN_SYNC_STATUS TEXT, " +
                    " PRIMARY KEY($COLUMN_ID))"
    }

}
