/*
 * Describes an issue template category both as a Moshi model of server JSON and as a Room row in
 * issue_template_categories, keyed by id together with projectId. Fields with @Json are filled
 * from the payload, while projectId and syncTime have no @Json and are vars, so the caller sets
 * them before storing. The companion's column names feed both the annotations and
 * getCreateTableSql, which writes the same table by hand, so a change to one must be mirrored in
 * the other.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json

/**DB model of issue template category*/
@Entity(tableName = "issue_template_categories",
        primaryKeys = [(IssueTemplateCategoryEntity.COLUMN_ID), (IssueTemplateCategoryEntity.COLUMN_PROJECT_ID)])
/**
 * The composite key lets one category id be stored once per project; storing the same id and
 * projectId pair again collides on that key.
 */
data class IssueTemplateCategoryEntity(
    /** Category identifier */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_ID)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_ID)
    val id: String,

    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_PROJECT_ID)
    var projectId: String = "",

    /**Container identifier */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_CONTAINER_ID)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_CONTAINER_ID)
    val containerId: String,

    /** Title of the issue template */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_TITLE)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_TITLE)
    val title: String?,

    /** Flag representing if the issue template is active or not */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_IS_ACTIVE)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_IS_ACTIVE)
    val isActive: Boolean?,

    /** Identifier of user who created an issue template */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_CREATED_BY)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_CREATED_BY)
    val createdBy: String?,

    /** Identifier of user who updated an issue template */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_UPDATED_BY)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_UPDATED_BY)
    val updatedBy: String?,

    /** Identifier of user who deleted an issue template */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_DELETED_BY)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_DELETED_BY)
    val deletedBy: String?,

    /** Time of issue template creation */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_CREATED_AT)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_CREATED_AT)
    val createdAt: String?,

    /** Time of issue template update */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_UPDATED_AT)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_UPDATED_AT)
    val updatedAt: String?,

    /** Time of issue template removal */
    @Json(name = IssueTemplateCategoryEntity.COLUMN_DELETED_AT)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_DELETED_AT)
    val deletedAt: String?,

    @Json(name = IssueTemplateCategoryEntity.COLUMN_PERMITTED_ACTIONS)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_PERMITTED_ACTIONS)
    val permittedActions: List<String>?,

    @Json(name = IssueTemplateCategoryEntity.COLUMN_PERMITTED_ATTRIBUTES)
    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_PERMITTED_ATTRIBUTES)
    val permittedAttributes: List<String>?,

    @ColumnInfo(name = IssueTemplateCategoryEntity.COLUMN_SYNC_TIME)
    var syncTime: Long?

) {
    // The names are const so they can be used as annotation arguments, which must be compile-time
    // constants.
    companion object {
        const val TABLE_NAME = "issue_template_categories"

        const val COLUMN_ID = "id"
        const val COLUMN_PROJECT_ID = "extra_projectId"
        const val COLUMN_CONTAINER_ID = "containerId"
        const val COLUMN_TITLE = "title"
        const val COLUMN_IS_ACTIVE = "isActive"
        const val COLUMN_CREATED_BY = "createdBy"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_UPDATED_BY = "updatedBy"
        const val COLUMN_UPDATED_AT = "updatedAt"
        const val COLUMN_DELETED_BY = "deletedBy"
        const val COLUMN_DELETED_AT = "deletedAt"

        /**
         * These lists are declared as TEXT columns in getCreateTableSql.
         */
        const val COLUMN_PERMITTED_ACTIONS = "permittedActions"
        const val COLUMN_PERMITTED_ATTRIBUTES = "permittedAttributes"
        const val COLUMN_SYNC_TIME = "extra_syncTime"

        /**
         * IF NOT EXISTS makes a second run a no-op. Boolean and Long fields become INTEGER, and
         * only id, extra_projectId and containerId are NOT NULL, matching their non-null Kotlin
         * types. The result begins CREATE TABLE IF NOT EXISTS issue_template_categories ( id TEXT
         * NOT NULL, extra_projectId TEXT NOT NULL, ...
         */
        fun getCreateTableSql(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME " +
                "( $COLUMN_ID TEXT NOT NULL, " +
                "$COLUMN_PROJECT_ID TEXT NOT NULL, " +
                "$COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                " $COLUMN_TITLE TEXT, " +
                "$COLUMN_IS_ACTIVE INTEGER, " +
                "$COLUMN_CREATED_BY TEXT, $COLUMN_UPDATED_BY TEXT, $COLUMN_DELETED_BY TEXT, $COLUMN_CREATED_AT TEXT, $COLUMN_UPDATED_AT TEXT, $COLUMN_DELETED_AT TEXT, " +
                "$COLUMN_PERMITTED_ACTIONS TEXT, $COLUMN_PERMITTED_ATTRIBUTES TEXT, " +
                "$COLUMN_SYNC_TIME INTEGER, " +
                "PRIMARY KEY($COLUMN_ID, $COLUMN_PROJECT_ID))"
        }
    }
}
