/*
 * Records a folder that is queued for syncing as a row of the folder_to_sync table, holding only
 * the folder urn and its project id.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

/**
 * Folder queued for syncing, stored in the "folder_to_sync" table.
 */

@AutoValue
public abstract class FolderToSyncEntity implements Parcelable, DbEntity {

    public static FolderToSyncEntity.Builder builder() {
        return new $$$AutoValue_FolderToSyncEntity.Builder();
    }

    /**
     * Takes only the urn and project id from the folder; title, type, status and every other
     * folder value are not kept.
     */
    public static FolderToSyncEntity fromFolder(FolderEntity folderEntity) {
        return builder()
                .setUrn(folderEntity.getUrn())
                .setProjectId(folderEntity.getProjectId())
                .build();
    }

    @Override
    public String tableName() {
        return "folder_to_sync";
    }

    /**
     * Serialized as project_id, the same name FolderEntity uses.
     */
    @SerializedName("project_id")
    public abstract String getProjectId();

    @SerializedName("urn")
    public abstract String getUrn();

    @SuppressWarnings("AbstractClassNeverImplemented")
    public abstract static class Builder {

        public abstract FolderToSyncEntity.Builder setUrn(String urn);

        public abstract FolderToSyncEntity.Builder setProjectId(String projectId);

        public abstract FolderToSyncEntity build();
    }
}
