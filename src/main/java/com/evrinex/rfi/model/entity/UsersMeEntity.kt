/*
 * Stores the current user's permissions for one project, with one row per project keyed by
 * project_id, and fills it from JSON through @Json names. Roles, workflow kind and permitted
 * statuses are kept as typed values, and the statuses are turned into PermittedStatusType values
 * only when mappedPermittedStatuses is read. createTableSql gives the DDL for the same columns.
 */
package com.evrinex.rfi.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.rfi.model.PermittedStatusType
import com.evrinex.rfi.model.UserRole
import com.evrinex.rfi.model.WorkflowKind
import com.evrinex.rfi.model.WorkflowRole
import com.evrinex.rfi.model.responses.PermittedStatus
import com.squareup.moshi.Json

/**
 * Because project_id is the whole primary key, the table can hold at most one row per project.
 */
@Entity(tableName = UsersMeEntity.TABLE_NAME, primaryKeys = [UsersMeEntity.COLUMN_PROJECT_ID])
class UsersMeEntity(
    @Json(name = "projectId")
    @ColumnInfo(name = COLUMN_PROJECT_ID)
    val projectId: String,

    @Json(name = "canCreateRfi")
    @ColumnInfo(name = COLUMN_CAN_CREATE_RFI)
    val canCreateRfi: Boolean,

    @Json(name = "userId")
    @ColumnInfo(name = COLUMN_USER_ID)
    val userId: String?,

    @Json(name = "userName")
    @ColumnInfo(name = COLUMN_USER_NAME)
    val userName: String?,

    @Json(name = "userRole")
    @ColumnInfo(name = COLUMN_USER_ROLE)
    val userRole: UserRole?,

    @Json(name = "workflow_type")
    @ColumnInfo(name = COLUMN_WORKFLOW_TYPE)
    val workflowType: WorkflowKind?,

    @Json(name = "workflowRoles")
    @ColumnInfo(name = COLUMN_WORKFLOW_ROLES)
    val workflowRoles: List<WorkflowRole>?,

    @Json(name = "permittedStatuses")
    @ColumnInfo(name = COLUMN_PERMITTED_STATUSES)
    val permittedStatuses: List<PermittedStatus>?,

    @Json(name = "virtualFolderUrn")
    @ColumnInfo(name = COLUMN_VIRTUAL_FOLDER)
    val virtualFolderUrn: String?

) {

    /**
     * This is null when permittedStatuses is null. Null elements are dropped first, and then any
     * status that fromValue maps to null is dropped. For example, [known, null, unmapped] gives a
     * one-element list containing the mapped value of the known status.
     */
    val mappedPermittedStatuses: List<PermittedStatusType>? get() =
        permittedStatuses?.filterNotNull()?.mapNotNull { PermittedStatusType.fromValue(it.status) }

    companion object {

        const val TABLE_NAME = "user_me_permission"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_CAN_CREATE_RFI = "can_create_rfi"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_USER_NAME = "user_name"
        const val COLUMN_USER_ROLE = "user_role"
        const val COLUMN_WORKFLOW_TYPE = "workflow_type"
        const val COLUMN_WORKFLOW_ROLES = "workflow_role"
        const val COLUMN_PERMITTED_STATUSES = "permitted_statuses"
        const val COLUMN_VIRTUAL_FOLDER = "virtual_folder"

        /**
         * Only project_id and can_create_rfi are NOT NULL, matching the two non-nullable
         * properties; the lists and enums are stored in TEXT columns.
         */
        val createTableSql: String
            get() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_PROJECT_ID TEXT NOT NULL, $COLUMN_CAN_CREATE_RFI INTEGER NOT NULL, " +
                    " $COLUMN_USER_ID TEXT, $COLUMN_USER_NAME TEXT, $COLUMN_USER_ROLE TEXT, " +
                    " $COLUMN_WORKFLOW_TYPE TEXT, $COLUMN_WORKFLOW_ROLES TEXT, $COLUMN_PERMITTED_STATUSES TEXT, $COLUMN_VIRTUAL_FOLDER TEXT, PRIMARY KEY($COLUMN_PROJECT_ID))"
    }

}
