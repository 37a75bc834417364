package com.evrinex.bim.docs.data.model.issue.entity.requiredattributes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * A database entity class describing the required attributes.
 */
@Entity(tableName = RequiredAttributesEntity.TABLE_NAME)
data class RequiredAttributesEntity(
    /**
     * A unique identifier for the attribute.
     */
    @PrimaryKey
    @ColumnInfo(name = RequiredAttributesEntity.COLUMN_ID)
    @Json(name = "id")
    val id: String,
    /**
     * An ID of the container this attributes belongs to.
     */
    @ColumnInfo(name = RequiredAttributesEntity.COLUMN_CONTAINER_ID)
    var containerId: String = "",
    /**
     * The name of the attribute field.
     */
    @ColumnInfo(name = RequiredAttributesEntity.COLUMN_FIELD_NAME)
    @Json(name = "fieldName")
    val fieldName: String,

    /**
     * A value indicating whether this attribute is required or not.
     */
    @ColumnInfo(name = RequiredAttributesEntity.COLUMN_IS_REQUIRED)
    @Json(name = "isRequired")
    val isRequired: Boolean
) {

    /**
     * The column constants are shared by the Room annotations and the hand-written SQL below, so
     * renaming one changes both the entity mapping and the created table together.
     */
    companion object {
        /**
         * A table name for the representing entity.
         */
        const val TABLE_NAME = "issue_required_attr"

        /**
         * A unique identifier for the attribute.
         */
        const val COLUMN_ID = "id"
        /**
         * An ID of the container this attributes belongs to.
         */
        const val COLUMN_CONTAINER_ID = "containerId"
        /**
         * Inner name of the custom attribute field.
         */
        const val COLUMN_FIELD_NAME = "field_name"
        /**
         * A value indicating whether the field is required or not.
         */
        const val COLUMN_IS_REQUIRED = "is_required"

        /**
         * @return A create table SQL statement for the representing entity.
         */
        fun getCreateTableSql(): String {
            // This statement has to match the schema Room derives from the annotations, including
            // NOT NULL on every column and the single-column primary key; a mismatch fails Room's
            // schema validation when the table is opened.
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_ID TEXT NOT NULL, $COLUMN_CONTAINER_ID TEXT NOT NULL, $COLUMN_FIELD_NAME TEXT NOT NULL, " +
                "$COLUMN_IS_REQUIRED INTEGER NOT NULL,  PRIMARY KEY($COLUMN_ID))"
        }
    }
}
