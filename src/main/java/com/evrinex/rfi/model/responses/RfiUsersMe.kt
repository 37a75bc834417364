/*
 * Holds the user, permitted-actions and workflow sections of a response, each of which may be
 * null, and converts them into a UsersMeEntity for a given project id. The conversion turns raw
 * role and workflow-type values into enums.
 */
package com.evrinex.rfi.model.responses

import com.evrinex.rfi.model.UserRole
import com.evrinex.rfi.model.WorkflowKind
import com.evrinex.rfi.model.WorkflowRole
import com.evrinex.rfi.model.entity.UsersMeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RfiUsersMe(
    @Json(name = "user")
    val user: User?,
    @Json(name = "permittedActions")
    val permittedActions: PermittedActions?,
    @Json(name= "workflow")
    val workflow: Workflow?,
) {

    fun toUsersMeEntity(projectId: String): UsersMeEntity {
        val userRole = user?.role?.let(UserRole::fromValue)
        // Collects a workflow role only when WorkflowRole.fromValue returns non-null, so
        // unrecognised roles are dropped instead of failing. The list is empty when workflow or
        // roles is null.
        val workflowRoles = mutableListOf<WorkflowRole>().apply {
            this@RfiUsersMe.workflow?.roles?.forEach {
                WorkflowRole.fromValue(it)?.let { role -> add(role) }
            }
        }
        val workflowKind = workflow?.type?.let { WorkflowKind.fromValue(it) }
        val permittedStatus = permittedActions?.createRfi?.permittedStatuses
        // The second argument is true only when a createRfi section is present, even if its
        // permittedStatuses is null. The final argument is always passed as null.
        return UsersMeEntity(
            projectId, permittedActions?.createRfi != null,
            user?.id, user?.name, userRole, workflowKind, workflowRoles, permittedStatus, null
        )
    }
}
