/*
 * Maps one RFI attachment between a JSON payload (through the @Json names), a row of the
 * rfi_attachments table (through @ColumnInfo), and the RfiItem, AttachmentItem and SyncEntity
 * views that other code reads. The interface members are thin getters over the constructor fields,
 * and several of them share one field. Deletion is recorded in two independent fields: deletedAt
 * drives isDeleted, and deletionStatus drives isDeletedLocally, which the companion filters use.
 * The companion's column constants feed both the annotations and createTableSql, so renaming one
 * changes the row mapping and the DDL together.
 */
package com.evrinex.rfi.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import sync.ParentRef
import common.ItemType
import common.UrnValidator
import items.AttachmentItem
import items.RfiItem
import items.SyncEntity

/**
 * The primary key is the id column alone, so two instances with the same attachmentId map to the
 * same row.
 */
@Entity(tableName = RfiAttachmentEntity.TABLE_NAME, primaryKeys = [RfiAttachmentEntity.COLUMN_ID])
@SuppressLint("ParcelCreator")
class RfiAttachmentEntity(
    @Json(name = "id")
    @ColumnInfo(name = COLUMN_ID)
    val attachmentId: String,

    @Json(name = "tempId")
    @ColumnInfo(name = COLUMN_TEMP_ID)
    var tempId: String? = null,

    @Json(name = "name")
    @ColumnInfo(name = COLUMN_NAME)
    val attachmentName: String,

    @Json(name = "urn")
    @ColumnInfo(name = COLUMN_URN)
    var attachmentUrn: String? = null,

    @Json(name = "url")
    @ColumnInfo(name = COLUMN_URL)
    val attachmentUrl: String?,

    @Json(name = "urnType")
    @ColumnInfo(name = COLUMN_URN_TYPE)
    val attachmentUrnType: String,

    @ColumnInfo(name = COLUMN_REMOVE_ATTACHMENT)
    val removeAttachment: Boolean = false,

    @Json(name = "updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: String? = null,

    @Json(name = "createdAt")
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: String,

    @Json(name = "createdBy")
    @ColumnInfo(name = COLUMN_CREATED_BY)
    val createdBy: String?,

    @Json(name = "deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String? = null,

    @Json(name = "deletedBy")
    @ColumnInfo(name = COLUMN_DELETED_BY)
    val deletedBy: String? = null,

    @Json(name = "syncStatus")
    @ColumnInfo(name = COLUMN_SYNC_STATUS)
    var syncStatusV2: String? = null,

    @Json(name = "deletionStatus")
    @ColumnInfo(name = COLUMN_DELETION_STATUS)
    var deletionStatus: String? = null,

    @Json(name = "rfiId")
    @ColumnInfo(name = COLUMN_RFI_ID)
    var rfiId: String? = null,

    @Json(name = "containerId")
    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    var containerId: String,

    ) : RfiItem, AttachmentItem, SyncEntity, Comparable<RfiItem> {

    override fun itemType(): ItemType {
        return ItemType.Attachment
    }

    // This is null until attachmentUrn is set; because that field is a var, it can be filled in
    // after construction.
    override val urn: String?
        get() = attachmentUrn

    override fun name(): String = attachmentName

    override fun url(): String? = attachmentUrl

    override val urnType: String
        get() = attachmentUrnType

    override fun id(): String = attachmentId

    override val createdById: String?
        get() = createdBy

    // Both createdById and uploadedBy read createdBy, so the two values cannot differ.
    override val uploadedBy: String?
        get() = createdBy

    override val creationDate: String
        get() = createdAt

    override val parentRfiId: String?
        get() = rfiId

    // This reads only the local deletion marker; an entity can have deletedAt set without this
    // flag, or the reverse.
    private val isDeletedLocally: Boolean
        get() = (deletionStatus == DeletionStatus.DELETED_LOCALLY.value())

    // All four conditions must hold, and && short-circuits, so the !! runs only after the
    // null-or-empty check has passed. The urn type test is exact and case-sensitive: a valid name
    // and url with attachmentUrnType "OSS" still returns false.
    override fun isOssAttachment(): Boolean =
        attachmentName.isNotEmpty()
                && !attachmentUrl.isNullOrEmpty()
                && UrnValidator.isValid(attachmentName, attachmentUrl!!) && "oss" == attachmentUrnType

    override fun isDeleted(): Boolean {
        return deletedAt != null
    }

    // This applies the same deletedAt test as isDeleted, and this implementation gives the
    // nullable return type a non-null result.
    override fun isDeletedOrNull(): Boolean? {
        return deletedAt != null
    }

    // The stored status string is parsed again through ParentRef.fromValue on each call; nothing
    // is cached.
    override fun syncStatus(): ParentRef {
        return ParentRef.fromValue(syncStatusV2)
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {

    }

    // Ordering comes from RfiItem's default compareTo, so attachments sort by the same rule as
    // other RfiItems.
    override fun compareTo(other: RfiItem): Int {
        return super<RfiItem>.compareTo(other)
    }

    // The entity already implements SyncEntity, so it returns itself instead of building a new
    // object.
    override fun toSyncEntity(): SyncEntity {
        return this
    }

    // containerId is non-nullable here, so the value is never null despite the property's name.
    override val containerIdOrNull: String?
        get() {
            return containerId
        }

    companion object {

        const val TABLE_NAME = "rfi_attachments"
        const val COLUMN_ID = "id"
        const val COLUMN_TEMP_ID = "extra_temp_id"
        const val COLUMN_NAME = "name"
        const val COLUMN_URN = "urn"
        const val COLUMN_URL = "url"
        const val COLUMN_URN_TYPE = "urn_type"
        const val COLUMN_REMOVE_ATTACHMENT = "remove_attachment"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_DELETED_AT = "deleted_at"
        const val COLUMN_DELETED_BY = "deleted_by"
        const val COLUMN_SYNC_STATUS = "extra_sync_status"
        const val COLUMN_DELETION_STATUS = "extra_deletion_status"
        const val COLUMN_RFI_ID = "extra_rfi_id"
        const val COLUMN_CONTAINER_ID = "extra_container_id"

        /**
         * Drops entities marked as deleted locally, except those in
         * [ParentRef.SYNC_ERROR], so the user can try to upload the changes again.
         * @param entities List of entities to filter.
         * @return Filtered list of entities.
         */
        fun filterSyncable(entities: List<RfiAttachmentEntity>?): List<RfiAttachmentEntity> {
            // A null input list gives an empty list. For example, take A (deleted locally, status
            // SYNC_ERROR), B (deleted locally, any other status) and C (not deleted locally): the
            // result is [A, C], in input order.
            return entities?.filterNot {
                it.isDeletedLocally && it.syncStatusV2 != ParentRef.SYNC_ERROR.value()
            }.orEmpty()
        }

        /**
         * The ids come only from entities that survive filterSyncable, in their original order, so
         * rows deleted locally without a sync error are left out.
         */
        fun getAttachmentIds(entities: List<RfiAttachmentEntity>?): List<String> {
            return filterSyncable(entities).map {
                it.attachmentId
            }
        }

        /**
         * This accepts any AttachmentItem, not only this entity, and keeps the input order. It
         * returns a new list, which is empty when nothing passes isOssAttachment.
         */
        fun filterValidOssAttachments(attachments: List<AttachmentItem>): List<AttachmentItem> {
            val validAttachments = mutableListOf<AttachmentItem>()
            for (attachment in attachments) {
                if (attachment.isOssAttachment()) {
                    validAttachments.add(attachment)
                }
            }
            return validAttachments
        }

        /**
         * The NOT NULL columns match the non-nullable constructor properties, and
         * remove_attachment is an INTEGER holding the Boolean. Changing a property's type or
         * nullability without changing this statement would make the table disagree with the
         * annotated entity.
         */
        val createTableSql: String
            get() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( $COLUMN_ID TEXT NOT NULL, $COLUMN_TEMP_ID TEXT, $COLUMN_NAME TEXT NOT NULL, " +
                    " $COLUMN_URN TEXT, $COLUMN_URL TEXT, $COLUMN_URN_TYPE TEXT NOT NULL, " +
                    " $COLUMN_REMOVE_ATTACHMENT INTEGER NOT NULL, $COLUMN_UPDATED_AT TEXT, " +
                    " $COLUMN_CREATED_AT TEXT NOT NULL, $COLUMN_CREATED_BY TEXT, " +
                    " $COLUMN_DELETED_AT TEXT, $COLUMN_DELETED_BY TEXT, $COLUMN_SYNC_STATUS TEXT, " +
                    " $COLUMN_DELETION_STATUS TEXT, " +
                    " $COLUMN_RFI_ID TEXT, $COLUMN_CONTAINER_ID TEXT NOT NULL, PRIMARY KEY($COLUMN_ID))"
    }

}
