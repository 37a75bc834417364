/*
 * Represents one stored file or document: its urn and parent folder, the nested CurrentVersion,
 * local offline and sync state, and cached parent-folder type, permission and view option. The
 * name, entity type, sort order, viewable guid and version urn are all read through
 * getCurrentVersion, which these methods dereference without a null check. Instances come from
 * JSON through the shared Gson, from a Cursor, or from the Builder. It reports itself to
 * persistence under the table name file with urn as its label.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.ModelEntity;
import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import app.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

@AutoValue
public abstract class FileEntity extends StorageEntity implements Parcelable, ModelEntity, ActionData {

    public static final int FILE_ENTITY_SORT_ORDER = 200;
    public static final int DOCUMENT_ENTITY_SORT_ORDER = 150;

    public static TypeAdapter<FileEntity> typeAdapter(Gson gson) {
        return new $AutoValue_FileEntity.GsonTypeAdapter(gson);
    }

    /**
     * Parses with the shared Gson from AppUtils, so the result depends on the adapters registered
     * on that instance.
     */
    public static FileEntity fromJson(String json) {
        return AppUtils.getGson().fromJson(json, FileEntity.class);
    }

    @SerializedName("urn")
    public abstract String getUrn();

    @SerializedName("parent_folder_urn")
    @Nullable
    public abstract String getParentFolderUrn();

    @SerializedName("file_name")
    @Nullable
    public abstract String getFileName();

    @Nullable
    public abstract Integer getVersionNumber();

    @SerializedName("title_block_image")
    @Nullable
    public abstract String getTitleBlockImage();

    @SerializedName("latest_version")
    public abstract Integer getLatestVersion();

    @SerializedName("current_version_urn")
    @Nullable
    public abstract String getCurrentVersionUrn();

    @SerializedName("current_version")
    public abstract CurrentVersion getCurrentVersion();

    @Nullable
    public abstract Boolean getHighlighted();

    @Nullable
    public abstract Boolean getOfflineCopy();

    @Nullable
    public abstract Integer getLocalVersion();

    @Nullable
    public abstract String getProjectId();

    @Nullable
    public abstract SyncStatus getSyncState();

    @SerializedName("extra_parent_permission_type")
    @Nullable
    public abstract String getExtraParentPermissionType();

    @SerializedName("extra_parent_folder_type")
    @Nullable
    public abstract String getExtraParentFolderType();

    @SerializedName("extra_parent_folder_view_option")
    @Nullable
    public abstract String getExtraParentFolderViewOption();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$$$$AutoValue_FileEntity.Builder();
    }

    public static FileEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_FileEntity.createFromCursor(cursor);
    }

    /**
     * Prefers the current version's bubble urn and falls back to currentVersionUrn; whichever is
     * chosen is encoded with AppUtils.encodeBase64Url. hasViewableUrn checks the same two sources.
     */
    public String getVersionUrn() {
        if (getCurrentVersion().getBubbleUrn() != null) {
            return AppUtils.encodeBase64Url(getCurrentVersion().getBubbleUrn());
        }
        return AppUtils.encodeBase64Url(getCurrentVersionUrn());
    }

    /**
     * Returns the value of the first custom attribute only. It returns null when the list is null,
     * empty, or starts with a null entry. Example: attributes (a, 1) and (b, 2) give 1.
     */
    public String getCustomAttributeValue() {
        if (getCurrentVersion().getCustomAttributes() != null && !getCurrentVersion().getCustomAttributes().isEmpty()
                && getCurrentVersion().getCustomAttributes().get(0) != null) {
            return getCurrentVersion().getCustomAttributes().get(0).getValue();
        }
        return null;
    }

    /**
     * Converts the cached extra_parent_folder_type string; isPlanFile and isNormalFile compare
     * against this result.
     */
    @Nullable
    public FolderType getParentFolderType() {
        return FolderType.fromStrType(getExtraParentFolderType());
    }

    @Nullable
    public FileAccessLevel getParentPermission() {
        return FileAccessLevel.fromServerValue(getExtraParentPermissionType());
    }

    public String getViewableGuid() {
        return getCurrentVersion().getBubbleViewableGuid();
    }

    public boolean hasViewableUrn() {
        return getCurrentVersion().getBubbleUrn() != null || getCurrentVersionUrn() != null;
    }

    /**
     * True only when a local version number exists and AppUtils.isTrue accepts offlineCopy. It
     * does not compare against latestVersion.
     */
    public boolean isLatestVersion() {
        return getLocalVersion() != null && AppUtils.isTrue(getOfflineCopy());
    }

    /**
     * Given how isShared is defined, this reduces to isLatestVersion together with a local version
     * that differs from the latest one. Example: latest 4, local 3 and offline copy true gives
     * true; latest 4 and local 4 gives false.
     */
    public boolean isUpToDateOfflineNotShared() {
        return isLatestVersion() && !isShared();
    }

    public boolean isPlanFile() {
        return getParentFolderType() == FolderType.Plan;
    }

    public boolean isNormalFile() {
        return getParentFolderType() == FolderType.Normal;
    }

    @NonNull
    @Override
    public String getId() {
        return this.getUrn();
    }

    /**
     * Uses the same test as isSelectable: only seed files and documents qualify.
     */
    @Override
    public boolean isDownloadable() {
        return this.getStorageEntityType().equals(StorageEntityType.SEED_FILE)
               || this.getStorageEntityType().equals(StorageEntityType.DOCUMENT);
    }

    /**
     * Requires isLatestVersion plus equal latest and local versions. Objects.equals treats two
     * nulls as equal, but isLatestVersion already rules out a null local version. Example: latest
     * 3, local 3 and offline copy true gives true; local 2 gives false.
     */
    @Override
    public boolean isShared() {
        return Objects.equals(getLatestVersion(), getLocalVersion()) && isLatestVersion();
    }

    @Override
    public String getCode() {
        return getUrn();
    }

    @Override
    public boolean isSelectable() {
        return this.getStorageEntityType().equals(StorageEntityType.SEED_FILE)
               || this.getStorageEntityType().equals(StorageEntityType.DOCUMENT);
    }

    @Nullable
    @Override
    public Integer getTitleResId() {
        return null;
    }

    /**
     * Seed files map to 200 and documents to 150. Any other type logs a warning and falls back to
     * 200, so it sorts together with seed files.
     */
    @Override
    public int getSortOrder() {
        switch (getStorageEntityType()) {
            case SEED_FILE:
                return FILE_ENTITY_SORT_ORDER;
            case DOCUMENT:
                return DOCUMENT_ENTITY_SORT_ORDER;
            default:
                Logger.warn(
                        "Sort order value not implemented for type: %s! Using default file's sort order",
                        getStorageEntityType());
                return FILE_ENTITY_SORT_ORDER;
        }
    }

    /**
     * Recomputed on each call from the current version's entity_type string rather than stored on
     * this object.
     */
    @Override
    public StorageEntityType getStorageEntityType() {
        return StorageEntityType.fromValue(getCurrentVersion().getEntityType());
    }

    /**
     * Runs the current version's name through DocUtils.escapeInvalidPercent, then URL-decodes it
     * as UTF-8. Decoding turns %XX sequences into characters and + into a space; for example,
     * My%20Plan.pdf becomes My Plan.pdf. Every Java platform supports UTF-8, so the catch path,
     * which returns the raw name, does not run in practice.
     */
    @Override
    public String getName() {
        try {
            return URLDecoder.decode(DocUtils.escapeInvalidPercent(getCurrentVersion().getName()), "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            Logger.error(e, "Unable to decode name: %s", getCurrentVersion().getName());
            return getCurrentVersion().getName();
        }
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    /**
     * Starts from toBuilder, then re-sets revisionNumber from the current version, along with
     * latestVersion and highlighted, before building a new instance.
     */
    public FileEntity copy() {
        return this.toBuilder()
                   .setRevisionNumber(getCurrentVersion().getRevisionNumber())
                   .setLatestVersion(this.getLatestVersion())
                   .setHighlighted(this.getHighlighted())
                   .build();
    }

    /**
     * Returns the stored syncState, which is nullable, so callers may receive null as the default
     * status.
     */
    @Override
    public SyncStatus getDefaultSyncStatus() {
        return getSyncState();
    }

    @Override
    public String tableName() {
        return "file";
    }

    @Override
    public String getLabel() {
        return "urn";
    }

    public abstract static class Builder {
        public abstract Builder setUrn(String urn);

        public abstract Builder setParentFolderUrn(String locaFolderUrn);

        public abstract Builder setFileName(String fileName);

        public abstract Builder setVersionNumber(Integer versionNumber);

        public abstract Builder setTitleBlockImage(String titleBlockImage);

        public abstract Builder setLatestVersion(Integer latestVersion);

        public abstract Builder setCurrentVersion(CurrentVersion currentVersion);

        public abstract Builder setHighlighted(Boolean highlighted);

        public abstract Builder setOfflineCopy(Boolean offlineCopy);

        public abstract Builder setLocalVersion(Integer localVersion);

        public abstract Builder setProjectId(String projectId);

        public abstract Builder setSyncState(SyncStatus syncState);

        public abstract Builder setRevisionNumber(Integer revisionNumber);

        public abstract Builder setExtraParentFolderType(String parentFolderType);

        public abstract Builder setExtraParentPermissionType(String parentPermissionType);

        public abstract Builder setExtraParentFolderViewOption(String parentFolderViewOption);

        public abstract FileEntity build();
    }
}
