/*
 * Builds queued project sync actions by serializing an ActionData payload to JSON and wrapping it
 * in an ActionEntity with SyncTrigger.UPDATE. The companies, roles and users builders share one
 * SyncProjectUsersActionData payload built from a user id and differ only in ActionType. The
 * permissions builder instead pairs a container id with the permissions to check.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ProjectContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncProjectUsersActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;

public class ProjectSyncActionFactory
{
	public static ActionEntity createIssuePermissionsAction( String containerId, String permissionsToCheck )
	{
		final String actionJson = ProjectContainerActionData.create( containerId, permissionsToCheck ).toJsonString();
		// Both arguments are stored as given in the payload, so a null containerId is not rejected
		// here.
		return ActionEntity.create( ActionType.SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS, actionJson, SyncTrigger.UPDATE );
	}

	public static ActionEntity createProjectCompaniesAction( final String user_id )
	{
		final String actionJson = SyncProjectUsersActionData.create( user_id ).toJsonString();
		// The payload is identical to the roles and users actions; only the ActionType differs.
		return ActionEntity.create( ActionType.SYNC_PROJECT_COMPANIES, actionJson, SyncTrigger.UPDATE);
	}

	public static ActionEntity createProjectRolesAction( final String user_id )
	{
		final String actionJson = SyncProjectUsersActionData.create( user_id ).toJsonString();
		return ActionEntity.create( ActionType.SYNC_PROJECT_ROLES, actionJson, SyncTrigger.UPDATE );
	}

	public static ActionEntity createProjectUsersAction( final String user_id )
	{
		final String actionJson = SyncProjectUsersActionData.create( user_id ).toJsonString();
		return ActionEntity.create( ActionType.SYNC_PROJECT_USERS, actionJson, SyncTrigger.UPDATE );
	}
}
