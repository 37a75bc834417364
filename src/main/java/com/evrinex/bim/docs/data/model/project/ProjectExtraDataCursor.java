/*
 * Builds a ProjectExtraDataEntity from the row the cursor currently points at, reading a required
 * project_id column and six optional extra_ columns. The constructor only passes its arguments up
 * to ProjectExtraDataBase.
 */
package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;

abstract class ProjectExtraDataCursor extends ProjectExtraDataBase {
    ProjectExtraDataCursor(String projectId, Boolean isCreateFieldIssueEnabled, Boolean isCreateChecklistEnabled, String stickyIssueTypeId, String stickyIssueSubTypeId, String projectScopes, Integer dailyLogsPermission) {
        super(projectId, isCreateFieldIssueEnabled, isCreateChecklistEnabled, stickyIssueTypeId, stickyIssueSubTypeId, projectScopes, dailyLogsPermission);
    }

    static AutoValue_ProjectExtraDataEntity createFromCursor(Cursor cursor) {
        // project_id must be in the projection, or getColumnIndexOrThrow throws
        // IllegalArgumentException. If the column holds SQL NULL, the null id reaches the
        // constructor, which throws NullPointerException.
        String projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));
        int isCreateFieldIssueEnabledIndex = cursor.getColumnIndex("extra_is_create_field_issue_enabled");
        // Each optional column gives null when it is absent from the projection (index -1) or
        // holds SQL NULL. Booleans are stored as integers and only 1 maps to true, so a stored 0
        // or 2 both read as false.
        Boolean isCreateFieldIssueEnabled = isCreateFieldIssueEnabledIndex != -1 && !cursor.isNull(isCreateFieldIssueEnabledIndex) ? cursor.getInt(isCreateFieldIssueEnabledIndex) == 1 : null;
        int isCreateChecklistEnabledIndex = cursor.getColumnIndex("extra_is_create_checklist_enabled");
        Boolean isCreateChecklistEnabled = isCreateChecklistEnabledIndex != -1 && !cursor.isNull(isCreateChecklistEnabledIndex) ? cursor.getInt(isCreateChecklistEnabledIndex) == 1 : null;
        int stickyIssueTypeIdIndex = cursor.getColumnIndex("extra_sticky_issue_type_id");
        String stickyIssueTypeId = stickyIssueTypeIdIndex != -1 && !cursor.isNull(stickyIssueTypeIdIndex) ? cursor.getString(stickyIssueTypeIdIndex) : null;
        int stickyIssueSubTypeIdIndex = cursor.getColumnIndex("extra_sticky_issue_sub_type_id");
        String stickyIssueSubTypeId = stickyIssueSubTypeIdIndex != -1 && !cursor.isNull(stickyIssueSubTypeIdIndex) ? cursor.getString(stickyIssueSubTypeIdIndex) : null;
        int projectScopesIndex = cursor.getColumnIndex("extra_project_scopes");
        String projectScopes = projectScopesIndex != -1 && !cursor.isNull(projectScopesIndex) ? cursor.getString(projectScopesIndex) : null;
        int dailyLogsPermissionIndex = cursor.getColumnIndex("extra_project_dailylogs_permission");
        // The permission integer is passed through unchanged, with no mapping or range check.
        Integer dailyLogsPermission = dailyLogsPermissionIndex != -1 && !cursor.isNull(dailyLogsPermissionIndex) ? cursor.getInt(dailyLogsPermissionIndex) : null;
        return new AutoValue_ProjectExtraDataEntity(projectId, isCreateFieldIssueEnabled, isCreateChecklistEnabled, stickyIssueTypeId, stickyIssueSubTypeId, projectScopes, dailyLogsPermission);
    }
}
