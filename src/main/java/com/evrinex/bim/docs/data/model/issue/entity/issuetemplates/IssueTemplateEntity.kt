/*
 * Defines the Room table row for an issue template, which Moshi also fills from JSON through the
 * @Json names. Fields without @Json (projectId, isSelected and syncTime) never come from the JSON,
 * so projectId and syncTime are vars that can be set after parsing and before the row is stored.
 * The companion holds the table and column names that both the annotations and createTableSql use,
 * so each name lives in one place.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json

/**
 * The key pairs id with projectId, so the same template id can be stored once per project: (T1,
 * P1) and (T1, P2) are two separate rows, and storing (T1, P1) again targets the existing row.
 */
@Entity(tableName = IssueTemplateEntity.TABLE_NAME, primaryKeys = [IssueTemplateEntity.COLUMN_ID, IssueTemplateEntity.COLUMN_PROJECT_ID])
data class IssueTemplateEntity(

    @Json(name = "id")
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_PROJECT_ID)
    var projectId: String = "",

    @Json(name = "containerId")
    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    val containerId: String,

    @Json(name = "issueTemplateCategoryId")
    @ColumnInfo(name = COLUMN_ISSUE_TEMPLATE_CATEGORY_ID)
    val issueTemplateCategoryId: String?,

    @Json(name = "issueAttributes")
    @ColumnInfo(name = COLUMN_ISSUE_ATTRIBUTES)
    val issueAttributes: IssueTemplateAttributes?,

    @Json(name = "isActive")
    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    val isActive: Boolean?,

    @Json(name = "isValid")
    @ColumnInfo(name = COLUMN_IS_VALID)
    val isValid: Boolean?,

    @Json(name = "invalidAttributes")
    @ColumnInfo(name = COLUMN_INVALID_ATTRIBUTES)
    val invalidAttributes: List<String>?,

    @Json(name = "issuesCount")
    @ColumnInfo(name = COLUMN_ISSUE_COUNT)
    val issuesCount: Int?,

    @Json(name = "createdBy")
    @ColumnInfo(name = COLUMN_CREATED_BY)
    val createdBy: String?,

    @Json(name = "updatedBy")
    @ColumnInfo(name = COLUMN_UPDATED_BY)
    val updatedBy: String?,

    @Json(name = "deletedBy")
    @ColumnInfo(name = COLUMN_DELETED_BY)
    val deletedBy: String?,

    @Json(name = "createdAt")
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: String?,

    @Json(name = "updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: String?,

    @Json(name = "deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String?,

    @Json(name = "permittedActions")
    @ColumnInfo(name = COLUMN_PERMITTED_ACTIONS)
    val permittedActions: List<String>?,

    @Json(name = "permittedAttributes")
    @ColumnInfo(name = COLUMN_PERMITTED_ATTRIBUTES)
    val permittedAttributes: List<String>?,

    @ColumnInfo(name = COLUMN_IS_SELECTED)
    val isSelected: Boolean = false,

    @ColumnInfo(name = COLUMN_SYNC_TIME)
    var syncTime: Long?

) {

    companion object {

        const val TABLE_NAME = "issue_templates"

        const val COLUMN_ID = "id"
        /**
         * The extra_ prefix marks the two columns that have no JSON counterpart; only the app
         * fills projectId and syncTime.
         */
        const val COLUMN_PROJECT_ID = "extra_projectId"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_TITLE = "title"
        const val COLUMN_ISSUE_TEMPLATE_CATEGORY_ID = "issueTemplateCategoryId"
        const val COLUMN_ISSUE_ATTRIBUTES = "issueAttributes"
        const val COLUMN_IS_ACTIVE = "isActive"
        const val COLUMN_IS_SELECTED = "isSelected"
        const val COLUMN_IS_VALID = "isValid"
        const val COLUMN_INVALID_ATTRIBUTES = "invalidAttributes"
        const val COLUMN_ISSUE_COUNT = "issuesCount"
        const val COLUMN_CREATED_BY = "createdBy"
        const val COLUMN_UPDATED_BY = "updatedBy"
        const val COLUMN_DELETED_BY = "deletedBy"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_UPDATED_AT = "updatedAt"
        const val COLUMN_DELETED_AT = "deletedAt"
        const val COLUMN_PERMITTED_ACTIONS = "permittedActions"
        const val COLUMN_PERMITTED_ATTRIBUTES = "permittedAttributes"
        const val COLUMN_SYNC_TIME = "extra_syncTime"

        /**
         * Builds the CREATE TABLE statement by hand from the same constants. NOT NULL appears only
         * on id, projectId, containerId and isSelected, the four non-nullable properties. Booleans
         * map to INTEGER, while the attribute object and the lists map to TEXT. A column added to
         * the class must also be added here, or this table will not match the entity.
         */
        fun createTableSql(): String = "CREATE TABLE IF NOT EXISTS $TABLE_NAME (" +
                " $COLUMN_ID TEXT NOT NULL," +
                " $COLUMN_PROJECT_ID TEXT NOT NULL," +
                " $COLUMN_CONTAINER_ID TEXT NOT NULL,  $COLUMN_ISSUE_TEMPLATE_CATEGORY_ID TEXT," +
                " $COLUMN_ISSUE_ATTRIBUTES TEXT," +
                " $COLUMN_IS_ACTIVE INTEGER," +
                " $COLUMN_IS_VALID INTEGER," +
                " $COLUMN_INVALID_ATTRIBUTES TEXT," +
                " $COLUMN_ISSUE_COUNT INTEGER," +
                " $COLUMN_CREATED_BY TEXT," +
                " $COLUMN_UPDATED_BY TEXT," +
                " $COLUMN_DELETED_BY TEXT," +
                " $COLUMN_CREATED_AT TEXT," +
                " $COLUMN_UPDATED_AT TEXT," +
                " $COLUMN_DELETED_AT TEXT," +
                " $COLUMN_PERMITTED_ACTIONS TEXT," +
                " $COLUMN_PERMITTED_ATTRIBUTES TEXT," +
                " $COLUMN_IS_SELECTED INTEGER NOT NULL," +
                " $COLUMN_SYNC_TIME INTEGER," +
                " PRIMARY KEY($COLUMN_ID, $COLUMN_PROJECT_ID)" +
                ")"
    }
}
