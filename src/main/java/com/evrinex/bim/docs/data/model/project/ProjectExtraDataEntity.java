package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.ModelEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Represents the extra data related to a project.
 **/

@AutoValue
public abstract class ProjectExtraDataEntity implements ModelEntity {

    /**
     * @return the project id
     */

    @Override
    public String getCode() {
        return getProjectId();
    }

    /**
     * @return the project id column name
     */

    @Override
    public String getLabel() {
        return "project_id";
    }

    /**
     * @return table name
     */

    @Override
    public String tableName() {
        return "project_extra_data";
    }

    /**
     * @return Project ID
     */
    public abstract String getProjectId();

    /**
     * @return Is create field issue in this project enabled
     */
    @Nullable
    public abstract Boolean isCreateFieldIssueEnabled();

    /**
     * @return Is create checklist in this project enabled
     */
    @Nullable
    public abstract Boolean isCreateChecklistEnabled();

    /***
     * @return default type id of field issue
     */
    @Nullable
    public abstract String getStickyIssueTypeId();

    /***
     * @return default subtype id of field issue
     */
    @Nullable
    public abstract String getStickyIssueSubTypeId();

    /***
     * @return project scopes
     */
    @Nullable
    public abstract String getProjectScopes();

    /**
     * @return dailyLogs permission of the project
     */
    @Nullable
    public abstract Integer getDailyLogsPermission();

    /**
     * @return a builder initialized with the values of this instance
     */
    public abstract ProjectExtraDataBuilder toBuilder();

    /**
     * @return a new extra data builder
     */
    public static ProjectExtraDataBuilder builder() {
        return new ProjectExtraDataBase.ProjectExtraDataBaseBuilder();
    }

    /**
     * @return a gson type adapter
     */
    public static TypeAdapter<ProjectExtraDataEntity> typeAdapter(Gson gson) {
        return new AutoValue_ProjectExtraDataEntity.GsonTypeAdapter(gson);
    }

    /**
     * Columns other than project_id may be missing from the cursor; their fields then come back
     * null.
     */
    public static ProjectExtraDataEntity fromCursor(Cursor cursor) {
        return ProjectExtraDataCursor.createFromCursor(cursor);
    }

    /**
     * Builder used to create instances of {@link ProjectExtraDataEntity}
     */
    public abstract static class ProjectExtraDataBuilder {

        /**
         * @param projectId the data's unique id
         *
         * @return the builder
         */
        public abstract ProjectExtraDataBuilder setProjectId(String projectId);

        /**
         * @param isCreateFieldIssueEnabled whether creating field issues is enabled
         *
         * @return the builder
         */
        public abstract ProjectExtraDataBuilder setCreateFieldIssueEnabled(Boolean isCreateFieldIssueEnabled);

        /**
         * @param stickyIssueTypeId default type id of field issue
         *
         * @return the builder
         */
        public abstract ProjectExtraDataBuilder setStickyIssueTypeId(String stickyIssueTypeId);

        /**
         * @param stickyIssueSubTypeId default subtype id of field issue
         *
         * @return the builder
         */
        public abstract ProjectExtraDataBuilder setStickyIssueSubTypeId(String stickyIssueSubTypeId);

        /**
         * @param projectScopes project scopes
         *
         * @return the builder
         */
        public abstract ProjectExtraDataBuilder setProjectScopes(String projectScopes);

        /**
         * @return the built instance
         */
        public abstract ProjectExtraDataEntity build();
    }
}
