/*
 * Describes a folder as stored in the folder table and read from JSON or a Cursor, with its urn
 * serving as both id and code. Beyond plain getters it derives values used for listing and
 * syncing: a sort order from the folder type, whether that type is supported, a dummy urn built
 * from type and project, whether downloads are in progress based on getOrder, and the default sync
 * status from the raw status string. Instances come from builder, fromCursor or the Gson type
 * adapter, and changed copies come from toBuilder.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Folder entity persisted in the local "folder" table.
 */
@AutoValue
public abstract class FolderEntity extends StorageEntity implements Parcelable, SyncableEntity {

    /**
     * Marks dummy folder urns: getDummyUrn prepends it and isDummy checks for it, so both depend
     * on this one prefix.
     */
    private static final String DUMMY_ROOT_URN_PREFIX = "$$$_dummy:";

    /** Base sort order of folders, offset by the ordinal of the folder type. */
    static final int FOLDER_ENTITY_SORT_ORDER = 100;

    public static TypeAdapter<FolderEntity> typeAdapter(Gson gson) {
        return new $AutoValue_FolderEntity.GsonTypeAdapter(gson);
    }

    public static FolderEntity.Builder builder() {
        return new $$$$AutoValue_FolderEntity.Builder();
    }

    public static FolderEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_FolderEntity.createFromCursor(cursor);
    }

    @SerializedName("doc_type")
    public abstract String getDocType();

    @SerializedName("urn")
    public abstract String getUrn();

    @Override
    public String tableName() {
        return "folder";
    }

    @Override
    public String getLabel() {
        return "urn";
    }

    @Nullable
    public abstract Integer getOrder();

    @SerializedName("folder_type")
    public abstract String getFolderType();

    @SerializedName("has_subfolders")
    public abstract boolean hasSubfolders(); // true if this folder has at least 1 subfolder. false if no subfolders

    @SerializedName("is_root")
    public abstract boolean isRoot();

    @SerializedName("deleted")
    public abstract boolean isDeleted();

    @SerializedName("last_modified_timestamp")
    public abstract long getLastModifiedTimestamp();

    @SerializedName("extra_parent_permission_type")
    @Nullable
    public abstract String getExtraParentPermissionType();

    @SerializedName("parent_urn")
    @Nullable
    public abstract String getParentUrn();

    @SerializedName("path")
    @Nullable
    public abstract String getPath();

    @SerializedName("permission_type")
    @Nullable
    public abstract String getPermissionType();

    @SerializedName("project_id")
    @Nullable
    public abstract String getProjectId();

    @SerializedName("view_option")
    @Nullable
    public abstract String getViewOption();

    @Nullable
    public abstract String getSyncStatusRaw();

    public abstract Builder toBuilder();

    /**
     * @return folder type parsed from {@link #getFolderType()}, may be {@code null}.
     */
    @Nullable
    public FolderType getFolderTypeEnum() {
        return FolderType.fromStrType(getFolderType());
    }

    /**
     * @return urn of the dummy folder for this folder type and project.
     */
    public String getDummyUrn() {
        // For folder type "plan" and project "p1" this gives the prefix followed by "plan:p1"; a
        // null project id becomes the text "null" through string concatenation.
        return DUMMY_ROOT_URN_PREFIX + getFolderType() + ":" + getProjectId();
    }

    /**
     * @return {@code true} in case the urn of this folder carries the dummy prefix.
     */
    public boolean isDummy() {
        // Expects a non-null urn; any urn that begins with the dummy prefix counts, whatever
        // follows it.
        return getUrn().startsWith(DUMMY_ROOT_URN_PREFIX);
    }

    /**
     * Returns {@code true} in case we support this type of folder.
     *
     * @return {@code true} in case folder type is supported
     *
     * @see FolderType
     */
    public boolean isSupportedType() {
        // A type string that maps to no FolderType is treated as unsupported.
        final FolderType type = FolderType.fromStrType(getFolderType());
        if (type == null) {
            return false;
        }
        // Only Drawing, Normal and Plan are supported; every other FolderType falls through to
        // default.
        switch (type) {
            case Drawing:
            case Normal:
            case Plan:
                return true;
            default:
                return false;
        }
    }

    @NonNull
    @Override
    public String getId() {
        // Folders are identified by their urn
        return getUrn();
    }

    @Override
    public String getCode() {
        return getId();
    }

    @Override
    public int getSortOrder() {
        final FolderType type = getFolderTypeEnum();
        // Folders start at 100 and are offset by the type's ordinal, e.g. a type with ordinal 2
        // sorts as 102; a folder with no known type sorts as 100, the same as the type with
        // ordinal 0.
        return FOLDER_ENTITY_SORT_ORDER + (type != null ? type.ordinal() : 0);
    }

    @Override
    public Integer getPriority() {
        return getOrder();
    }

    /**
     * True while the folder's files are still downloading: its sync progress is past PENDING and
     * short of FINISHED.
     */
    public boolean hasPendingDownloads() {
        // Reads the value from getOrder and treats it as progress: with PENDING at 0 and FINISHED
        // at 100, only values 1 to 99 return true, while null, 0, 100 or NOT_DOWNLOADED (-1)
        // return false.
        final Integer progress = getOrder();
        return progress != null && progress > DownloadProgress.PENDING.getProgress()
                && progress < DownloadProgress.FINISHED.getProgress();
    }

    @Override
    public StorageEntityType getStorageEntityType() {
        return StorageEntityType.FOLDER;
    }

    @Override
    public boolean isDownloadable() {
        return true;
    }

    @Override
    public boolean isShared() {
        return true;
    }

    @Override
    @Nullable
    public String getName() {
        // The display name is the title, which may be null.
        return getTitle();
    }

    @Nullable
    public abstract String getTitle();

    @Override
    public Integer getTitleResId() {
        return null;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public SyncStatus getDefaultSyncStatus() {
        // Parses the stored raw string through SyncStatus.getByValue on every call.
        return SyncStatus.getByValue(getSyncStatusRaw());
    }

    /**
     * Progress markers: -1 for not downloaded, 0 for pending and 100 for finished. They bound the
     * in-progress range that hasPendingDownloads checks.
     */
    public enum DownloadProgress {
        NOT_DOWNLOADED(-1),
        PENDING(0),
        FINISHED(100);

        private int mProgress;

        DownloadProgress(int progress) {
            mProgress = progress;
        }

        public int getProgress() {
            return mProgress;
        }
    }

    /**
     * Holds a setter for each abstract property; build creates the folder, and toBuilder returns
     * one of these filled from an existing folder.
     */
    public abstract static class Builder {
        public abstract Builder setDocType(String docType);

        public abstract Builder setUrn(String urn);

        public abstract Builder setOrder(Integer order);

        public abstract Builder setFolderType(String folderType);

        public abstract Builder setHasSubfolders(boolean hasSubfolders);

        public abstract Builder setRoot(boolean isRoot);

        public abstract Builder setDeleted(boolean isDeleted);

        public abstract Builder setLastModifiedTimestamp(long lastModifiedTimestamp);

        public abstract Builder setExtraParentPermissionType(String extraParentPermissionType);

        public abstract Builder setParentUrn(String parentUrn);

        public abstract Builder setPath(String path);

        public abstract Builder setPermissionType(String permissionType);

        public abstract Builder setProjectId(String projectId);

        public abstract Builder setViewOption(String viewOption);

        public abstract Builder setTitle(String title);

        public abstract Builder setSyncStatusRaw(String syncStatus);

        public abstract FolderEntity build();
    }

}
