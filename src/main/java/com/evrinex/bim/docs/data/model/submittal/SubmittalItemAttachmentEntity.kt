/*
 * Maps a submittal item attachment to both a local database row and a JSON object, with each
 * property tied to a column name and a JSON key. The nested Item is embedded, so its fields become
 * the item_id and item_type columns of the same table rather than a separate one. The companion's
 * constants name every column for the annotations and for the hand-written CREATE TABLE statement,
 * so the two stay aligned. hasUploadUrn sets apart attachments whose upload urn is the client-side
 * placeholder.
 */
package com.evrinex.bim.docs.data.model.submittal

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(
    tableName = SubmittalItemAttachmentEntity.TABLE_NAME, primaryKeys = [
        SubmittalItemAttachmentEntity.COLUMN_ID
    ]
)
/**
 * The single primary key is id, so two rows with the same id cannot coexist in the table.
 */
data class SubmittalItemAttachmentEntity(

    @ColumnInfo(name = COLUMN_ID)
    @Json(name = "id")
    val id: String,

    @ColumnInfo(name = COLUMN_PROJECT_ID)
    @Json(name = "project_id")
    val projectId: String?,

    @ColumnInfo(name = COLUMN_IS_FILE_UPLOADED)
    @Json(name = "is_file_uploaded")
    val isFileUploaded: Boolean,

    @Embedded
    @Json(name = "item")
    val item: Item,

    @ColumnInfo(name = COLUMN_URN)
    @Json(name = "urn")
    val urn: String?,

    @ColumnInfo(name = COLUMN_REVISION_FOLDER_URN)
    @Json(name = "revision_folder_urn")
    val revisionFolderUrn: String,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Json(name = "updated_at")
    val updatedAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_BY)
    @Json(name = "updated_by")
    val updatedBy: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Json(name = "created_at")
    val createdAt: String,

    @ColumnInfo(name = COLUMN_CREATED_BY)
    @Json(name = "created_by")
    val createdBy: String,

    @ColumnInfo(name = COLUMN_NAME)
    @Json(name = "name")
    val name: String,

    @ColumnInfo(name = COLUMN_UPLOAD_URN)
    @Json(name = "upload_urn")
    val uploadUrn: String?,

    @ColumnInfo(name = COLUMN_REVISION)
    @Json(name = "revision")
    val revision: Int,

    @ColumnInfo(name = COLUMN_IS_REVIEW)
    @Json(name = "is_review")
    val isReview: Boolean,

    @ColumnInfo(name = COLUMN_IS_RESPONSE)
    @Json(name = "is_response")
    val isResponse: Boolean,

    @ColumnInfo(name = COLUMN_SYNC_TIME)
    @Json(name = "sync_time")
    val syncTime: Long?
) {

    // Returns true only for a non-null value other than the placeholder: null gives false,
    // "created_on_client_side" gives false, and any other value gives true.
    fun hasUploadUrn(): Boolean = uploadUrn != null && uploadUrn != OLD_ATTACHMENTS_UPLOAD_URN

    companion object {
        const val TABLE_NAME = "submittal_item_attachment"
        const val COLUMN_ID = "id"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_IS_FILE_UPLOADED = "is_file_uploaded"
        /**
         * COLUMN_ITEM_ID and COLUMN_ITEM_TYPE are used only by the embedded Item fields and the
         * SQL below, not by the outer properties.
         */
        const val COLUMN_ITEM_ID = "item_id"
        const val COLUMN_ITEM_TYPE = "item_type"
        const val COLUMN_NAME = "name"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_URN = "urn"
        const val COLUMN_REVISION_FOLDER_URN = "revision_folder_urn"
        const val COLUMN_UPLOAD_URN = "upload_urn"
        const val COLUMN_REVISION = "revision"
        const val COLUMN_IS_REVIEW = "is_review"
        const val COLUMN_IS_RESPONSE = "is_response"
        const val COLUMN_SYNC_TIME = "sync_time"

        /**
         * Placeholder upload_urn of attachments created on the client side;
         * such an attachment does not count as having an upload urn.
         */
        private const val OLD_ATTACHMENTS_UPLOAD_URN = "created_on_client_side"

        /**
         * Each column's NOT NULL mirrors the property's Kotlin nullability: urn is String? and
         * stays nullable, while revisionFolderUrn is String and gets NOT NULL. Booleans and Int
         * are stored as INTEGER, and syncTime is a nullable INTEGER. IF NOT EXISTS leaves an
         * existing table unchanged.
         */
        fun getCreateTableSql(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME " +
                    "( $COLUMN_ID TEXT NOT NULL PRIMARY KEY, $COLUMN_PROJECT_ID TEXT, " +
                    " $COLUMN_IS_FILE_UPLOADED INTEGER NOT NULL, " +
                    " $COLUMN_ITEM_ID TEXT NOT NULL, $COLUMN_ITEM_TYPE TEXT NOT NULL, " +
                    " $COLUMN_URN TEXT, $COLUMN_REVISION_FOLDER_URN TEXT NOT NULL, " +
                    " $COLUMN_CREATED_AT TEXT NOT NULL, $COLUMN_CREATED_BY TEXT NOT NULL, " +
                    " $COLUMN_UPDATED_AT TEXT, $COLUMN_UPDATED_BY TEXT, " +
                    " $COLUMN_NAME TEXT NOT NULL, $COLUMN_UPLOAD_URN TEXT, " +
                    " $COLUMN_REVISION INTEGER NOT NULL, " +
                    " $COLUMN_IS_REVIEW INTEGER NOT NULL, $COLUMN_IS_RESPONSE INTEGER NOT NULL, " +
                    "$COLUMN_SYNC_TIME INTEGER)"
        }
    }

    // Has no JSON annotations of its own, so its JSON keys are the property names id and type.
    data class Item(
        @ColumnInfo(name = COLUMN_ITEM_ID)
        val id: String,

        @ColumnInfo(name = COLUMN_ITEM_TYPE)
        val type: String
    )
}
