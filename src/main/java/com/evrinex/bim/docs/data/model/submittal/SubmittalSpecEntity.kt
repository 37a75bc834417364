/*
 * Describes one submittal spec record that Room stores in the submittal_spec table and Moshi reads
 * from and writes to JSON, using the same snake_case names for both. The companion's constants
 * feed the Room annotations, the @Json names, fromCursor's column lookups and the hand-built
 * CREATE TABLE statement, so renaming a constant changes both the column and the JSON key. Rows
 * can be rebuilt through Room or through fromCursor from a raw Cursor, and getDisplayName turns a
 * row into a display label.
 */
package com.evrinex.bim.docs.data.model.submittal

import android.content.res.Resources
import android.database.Cursor
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.bim.docs.data.model.DisplayableEntity
import com.evrinex.bim360.docs.layout.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(
    tableName = SubmittalSpecEntity.TABLE_NAME,
    primaryKeys = [SubmittalSpecEntity.COLUMN_ID]
)
@JsonClass(generateAdapter = true)
data class SubmittalSpecEntity(

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_ID)
    @Json(name = SubmittalSpecEntity.COLUMN_ID)
    val idField: String,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_PROJECT_ID)
    @Json(name = SubmittalSpecEntity.COLUMN_PROJECT_ID)
    val projectId: String?,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_UPDATED_AT)
    @Json(name = SubmittalSpecEntity.COLUMN_UPDATED_AT)
    val updatedAt: String?,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_UPDATED_BY)
    @Json(name = SubmittalSpecEntity.COLUMN_UPDATED_BY)
    val updatedBy: String?,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_CREATED_AT)
    @Json(name = SubmittalSpecEntity.COLUMN_CREATED_AT)
    val createdAt: String,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_CREATED_BY)
    @Json(name = SubmittalSpecEntity.COLUMN_CREATED_BY)
    val createdBy: String,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_TITLE)
    @Json(name = SubmittalSpecEntity.COLUMN_TITLE)
    val title: String?,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_IDENTIFIER)
    @Json(name = SubmittalSpecEntity.COLUMN_IDENTIFIER)
    val identifier: String,

    @ColumnInfo(name = SubmittalSpecEntity.COLUMN_SYNC_TIME)
    @Json(name = SubmittalSpecEntity.COLUMN_SYNC_TIME)
    val syncTime: Long?

) : DisplayableEntity {

    /**
     * Exposes idField, the table's primary key, as the DisplayableEntity id.
     */
    override fun getId(): String = idField

    /**
     * Returns an empty string when no Resources are given; otherwise fills the spec_title string
     * resource with identifier as the first argument and title, which may be null, as the second.
     */
    override fun getDisplayName(resources: Resources?) =
        resources?.getString(R.string.spec_title, identifier, title) ?: ""

    companion object {

        const val TABLE_NAME = "submittal_spec"

        /**
         * SubmittalSpecEntityJsonAdapter's options list repeats these names as literals, so a
         * change here must be matched there.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_TITLE = "title"
        const val COLUMN_IDENTIFIER = "identifier"
        const val COLUMN_SYNC_TIME = "sync_time"

        /**
         * Converts a cursor into a valid [SubmittalSpecEntity] object
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor): SubmittalSpecEntity {
            // Arguments are positional and must follow the constructor order, not the SQL column
            // order; each column is looked up by name, so the cursor's own column order does not
            // matter.
            return SubmittalSpecEntity(
                cursor.getString(cursor.getColumnIndex(COLUMN_ID)),
                cursor.getString(cursor.getColumnIndex(COLUMN_PROJECT_ID)),
                cursor.getString(cursor.getColumnIndex(COLUMN_UPDATED_AT)),
                cursor.getString(cursor.getColumnIndex(COLUMN_UPDATED_BY)),
                cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_AT)),
                cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_BY)),
                cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_IDENTIFIER)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_SYNC_TIME))
            )
        }

        /**
         * To get a valid create table statement
         */
        fun getCreateTableSql(): String {
            // The NOT NULL columns (id, created_at, created_by, identifier) are exactly the
            // non-nullable constructor properties, and sync_time is INTEGER to hold the Long; IF
            // NOT EXISTS lets the statement run again on an existing table without error.
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( $COLUMN_ID TEXT NOT NULL PRIMARY KEY, " +
                    "$COLUMN_PROJECT_ID TEXT,  " +
                    "$COLUMN_CREATED_AT TEXT NOT NULL, $COLUMN_CREATED_BY TEXT NOT NULL,  " +
                    "$COLUMN_UPDATED_AT TEXT, $COLUMN_UPDATED_BY TEXT,  " +
                    "$COLUMN_TITLE TEXT, $COLUMN_IDENTIFIER TEXT NOT NULL, $COLUMN_SYNC_TIME INTEGER)"
        }
    }
}
