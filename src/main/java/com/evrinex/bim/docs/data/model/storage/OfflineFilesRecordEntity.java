/*
 * Tracks one file's offline sync progress as a row of the offline_files_record table. Separate
 * Integer fields record progress for thumbnails, metadata, download, manifest and sheets.
 * calculateProgress weights the non-sheet parts into at most 40 points, and getOverallProgress
 * adds 60% of the sheet progress, giving 100 when everything is done. progressOrDefault counts
 * SYNC_NOT_ALLOWED as finished, so a part that may not be downloaded does not hold the total back.
 * The static factories fill the file-derived fields from a FileEntity, and emptyBuilder resets the
 * progress fields on a copy.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.ModelEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;

/**
 * Entity model of offline files record. Represents a row in the database used as a progress record.
 */
@SuppressWarnings("ConstantConditions")
@AutoValue
public abstract class OfflineFilesRecordEntity implements Parcelable, ModelEntity {

    /**
     * Share of the overall progress given to sheets; together with the 40 points of
     * SYNC_MAX_NON_SHEET_PROGRESS it makes up 100.
     */
    private static final double SYNC_SHEET_PROGRESS_PERCENTAGE = 0.6;
    private static final int SYNC_MAX_NON_SHEET_PROGRESS = 40;

    public static final int SYNC_PROGRESS_NOT_STARTED = 0;
    public static final int SYNC_PROGRESS_MANIFEST_SYNC = 5;
    public static final int SYNC_PROGRESS_FINISHED = 100;
    public static final int SYNC_PROGRESS_ERROR = -1;

    //Not allowed to download
    public static final int SYNC_NOT_ALLOWED = -2;

    /**
     * Shortcut for forStatusWithProgress with a view progress of 0.
     */
    public static OfflineFilesRecordEntity forStatus(@NonNull FileEntity fileEntity,
            @NonNull SyncStatus syncStatus) {
        return forStatusWithProgress(fileEntity, syncStatus, 0);
    }

    public static OfflineFilesRecordEntity forStatusWithProgress(@NonNull FileEntity fileEntity,
            @NonNull SyncStatus syncStatus,
            int progress) {
        // Starts from the viewable-file builder, so the record also gets that builder's download
        // and manifest values.
        return builderForViewableFile(fileEntity)
                .setStatusRaw(syncStatus.getValue())
                .setViewProgress(progress)
                .build();
    }

    public static OfflineFilesRecordEntity fromCursor(Cursor cursor) {
        return $$AutoValue_OfflineFilesRecordEntity.createFromCursor(cursor);
    }

    public static Builder builder() {
        return new $$$AutoValue_OfflineFilesRecordEntity.Builder()
                .setFileVersion(1000203211);
    }

    public static Builder builderForFile(FileEntity file) {
        return OfflineFilesRecordEntity.builder()
                .setViewUrn(file.getUrn())
                .setProjectId(file.getUrn())
                .setFileUrnValue(file.getVersionUrn())
                .setFolderUrn(file.getViewableGuid());
    }

    public static Builder builderForSyncedFile(FileEntity fileEntity) {
        return builderForFile(fileEntity)
                .setDownloadProgress(fileEntity.getLocalVersion())
                .setManifestProgress(fileEntity.getVersionNumber());
    }

    /**
     * Differs from builderForSyncedFile only in the download and manifest values: it uses the
     * latest version and the current version's revision number instead of the local version and
     * version number.
     */
    public static Builder builderForViewableFile(@NonNull FileEntity fileEntity) {
        return builderForFile(fileEntity)
                .setDownloadProgress(fileEntity.getLatestVersion())
                .setManifestProgress(fileEntity.getCurrentVersion().getRevisionNumber());
    }

    @SuppressWarnings("WeakerAccess")
    public Builder emptyBuilder() {
        // Starts from a copy of this record and clears the status, view, texture, sync version,
        // version, metadata, legacy and thumbnail fields. File identity, download, manifest and
        // sheet progress are kept.
        return newBuilder()
                .setStatusRaw(null)
                .setViewProgress(null)
                .setTextureProgress(null)
                .setSyncVersion(null)
                .setVersion(null)
                .setMetadataProgress(null)
                .setLegacyProgress(null)
                .setThumbnailProgress(null);
    }

    @Override
    public String tableName() {
        return "offline_files_record";
    }

    @Override
    public String getLabel() {
        return "file_urn";
    }

    @Override
    public String getCode() {
        return getViewUrn();
    }

    public abstract String getViewUrn();

    @Nullable
    public abstract String getFolderUrn();

    @Nullable
    public abstract Integer getViewProgress();

    @Nullable
    public abstract Integer getSyncVersion();

    public abstract Integer getVersion();

    @Nullable
    public abstract Integer getThumbnailProgress();

    @Deprecated
    @Nullable
    public abstract Integer getLegacyProgress();

    @Nullable
    public abstract Integer getTextureProgress();

    @Nullable
    public abstract Integer getMetadataProgress();

    @Nullable
    public abstract Integer getSheetProgress();

    /**
     * Contains status of sync operation.
     */
    @Nullable
    public abstract String getStatusRaw();

    @Nullable
    public abstract String getFileUrnValue();

    public abstract Integer getFileVersion();

    @Nullable
    public abstract Integer getDownloadProgress();

    @Nullable
    public abstract Integer getManifestProgress();

    @Nullable
    public abstract String getProjectId();

    /** The downloaded view option of the file. */
    @Nullable
    public abstract String getFileId();

    @Nullable
    public abstract Boolean isShared();

    public abstract Builder newBuilder();

    private int calculateProgress() {
        // Weights are thumbnail 15%, metadata 5%, download 10% and manifest 5%, plus a fixed 5 for
        // the manifest sync step. With all four at 100 this gives 15 + 5 + 5 + 10 + 5 = 40, and
        // the sum is truncated to int.
        return (int) (progressOrDefault(getThumbnailProgress()) * 0.15
                + SYNC_PROGRESS_MANIFEST_SYNC
                + progressOrDefault(getMetadataProgress()) * 0.05
                + progressOrDefault(getDownloadProgress()) * 0.1
                + progressOrDefault(getManifestProgress()) * 0.05
        );
    }

    /**
     * Returns the unboxed progress, treating {@link #SYNC_NOT_ALLOWED} as finished.
     */
    public int progressOrDefault(Integer progress) {
        // SYNC_PROGRESS_ERROR (-1) is kept as is, so an errored part lowers the weighted sum
        // slightly, while SYNC_NOT_ALLOWED (-2) becomes 100.
        final int pr = AppUtils.unboxInt(progress);
        if (pr == SYNC_NOT_ALLOWED) {
            return SYNC_PROGRESS_FINISHED;
        }
        return pr;
    }

    public int getOverallProgress() {
        // Adds 60% of the sheet progress to the non-sheet points and truncates again, e.g. sheets
        // at 50 and every other part at 100 give (int)(30 + 40) = 70.
        return (int) (progressOrDefault(getSheetProgress()) * SYNC_SHEET_PROGRESS_PERCENTAGE
                + calculateProgress());
    }

    public boolean hasReachedSyncThreshold() {
        // True once the non-sheet points reach 40, for example when every non-sheet part is at 100
        // or SYNC_NOT_ALLOWED.
        return SYNC_MAX_NON_SHEET_PROGRESS <= calculateProgress();
    }

    public boolean isSynced() {
        // Looks only at the raw sheet value, so unlike getOverallProgress a sheet value of
        // SYNC_NOT_ALLOWED does not count as synced.
        return AppUtils.unboxInt(getSheetProgress()) == SYNC_PROGRESS_FINISHED;
    }

    public SyncStatus getSyncStatus() {
        return SyncStatus.getByValue(getStatusRaw());
    }

    @SuppressWarnings("WeakerAccess")
    public abstract static class Builder {

        public abstract Builder setViewUrn(String urn);

        public abstract Builder setFolderUrn(String urn);

        public abstract Builder setViewProgress(Integer progress);

        public abstract Builder setVersion(Integer version);

        public abstract Builder setSyncVersion(Integer syncVersion);

        public abstract Builder setThumbnailProgress(Integer progress);

        public abstract Builder setLegacyProgress(Integer progress);

        public abstract Builder setTextureProgress(Integer progress);

        public abstract Builder setMetadataProgress(Integer progress);

        public abstract Builder setSheetProgress(Integer progress);

        public abstract Builder setStatusRaw(String statusRaw);

        public abstract Builder setFileUrnValue(String fileUrnValue);

        public abstract Builder setFileVersion(Integer fileVersion);

        public abstract Builder setDownloadProgress(Integer progress);

        public abstract Builder setManifestProgress(Integer progress);

        public abstract Builder setProjectId(String projectId);

        public abstract Builder setFileId(String fileId);

        public abstract OfflineFilesRecordEntity build();
    }
}
