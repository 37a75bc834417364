package com.evrinex.bim.docs.data.model.submittal

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity that represents current user in a specific project
 *
 * @property [projectId] - project id
 * @property [roles] - list of roles that current user has in a project
 */
@JsonClass(generateAdapter = true)
@Entity(primaryKeys = [SubmittalsUserEntity.COLUMN_PROJECT_ID],
    tableName = SubmittalsUserEntity.TABLE_NAME)
data class SubmittalsUserEntity(
    @Json(name = COLUMN_PROJECT_ID)
    @ColumnInfo(name = COLUMN_PROJECT_ID)
    val projectId: String,
    @Json(name = COLUMN_ROLES)
    @ColumnInfo(name = COLUMN_ROLES)
    val roles: List<String>?) {

    companion object {
        /**
         * Placeholder with an empty project id and no roles, kept private to this companion.
         */
        private val defaultUserEntity =
            SubmittalsUserEntity(projectId = "",
                roles = emptyList())

        /**
         * These names are shared by the Room table, the raw SQL and the JSON keys, so renaming one
         * changes all three.
         */
        const val TABLE_NAME = "submittal_user"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_ROLES = "roles"

        /**
         * Method that contains a raw SQL query to create table for entity class.
         */
        fun createTableSql(): String {
            // Roles are stored as one TEXT column, so a List<String> needs a Room type converter
            // elsewhere; the column may be NULL, matching the nullable property.
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                    "$COLUMN_PROJECT_ID TEXT NOT NULL PRIMARY KEY, " +
                    "$COLUMN_ROLES TEXT " +
                    ")"
        }
    }
}
