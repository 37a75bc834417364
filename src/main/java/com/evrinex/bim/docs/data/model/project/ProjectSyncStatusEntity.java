package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Represents the project sync info state.
 */
@AutoValue
public abstract class ProjectSyncStatusEntity implements Parcelable, DbEntity {

    /**
     * @return the table name.
     */
    @Override
    public String tableName() {
        // Rows are read and written under this table name, so renaming it breaks existing stored
        // data.
        return "project_sync_status";
    }

    /**
     * @return the project id.
     */
    public abstract String getProjectId();

    /**
     * @return the sync type.
     */
    public abstract String getSyncType();

    /**
     * @return the last sync time.
     */
    public abstract Long getLastSyncTime();

    /**
     * @return a new project sync status builder.
     */
    public static ProjectSyncStatusBuilder builder() {
        // Each call returns a fresh builder, so builders are never shared between callers.
        return new $$$$AutoValue_ProjectSyncStatusEntity.Builder();
    }

    /**
     * @return a gson type adapter.
     */
    public static TypeAdapter<ProjectSyncStatusEntity> typeAdapter(Gson gson) {
        return new $AutoValue_ProjectSyncStatusEntity.GsonTypeAdapter(gson);
    }

    /**
     * Builds an instance from the current row of the cursor; the cursor must already be positioned
     * on a row.
     */
    public static ProjectSyncStatusEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_ProjectSyncStatusEntity.createFromCursor(cursor);
    }

    /**
     * Builder used to create instances of {@link ProjectSyncStatusEntity}
     */
    public abstract static class ProjectSyncStatusBuilder {
        public abstract ProjectSyncStatusBuilder setProjectId(String projectId);

        public abstract ProjectSyncStatusBuilder setSyncType(String syncType);

        public abstract ProjectSyncStatusBuilder setLastSyncTime(Long lastSyncTime);

        public abstract ProjectSyncStatusEntity build();
    }

}
