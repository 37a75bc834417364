/*
 * Turns a ProjectExtraDataEntity into ContentValues for writing a project_extra_data row. It uses
 * the same column names that ProjectExtraDataCursor reads, so a written row can be read back into
 * an equal entity.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;

abstract class ProjectExtraDataValues extends ProjectExtraDataCursor {
    ProjectExtraDataValues(String projectId, Boolean isCreateFieldIssueEnabled, Boolean isCreateChecklistEnabled, String stickyIssueTypeId, String stickyIssueSubTypeId, String projectScopes, Integer dailyLogsPermission) {
        super(projectId, isCreateFieldIssueEnabled, isCreateChecklistEnabled, stickyIssueTypeId, stickyIssueSubTypeId, projectScopes, dailyLogsPermission);
    }

    @Override
    public ContentValues toContentValues() {
        // The capacity 7 matches the seven puts. Null fields are put as explicit null entries, so
        // those columns are written as NULL rather than left out.
        ContentValues values = new ContentValues(7);
        values.put("project_id", this.getProjectId());
        values.put("extra_is_create_field_issue_enabled", this.isCreateFieldIssueEnabled());
        values.put("extra_is_create_checklist_enabled", this.isCreateChecklistEnabled());
        values.put("extra_sticky_issue_type_id", this.getStickyIssueTypeId());
        values.put("extra_sticky_issue_sub_type_id", this.getStickyIssueSubTypeId());
        values.put("extra_project_scopes", this.getProjectScopes());
        values.put("extra_project_dailylogs_permission", this.getDailyLogsPermission());
        return values;
    }
}
