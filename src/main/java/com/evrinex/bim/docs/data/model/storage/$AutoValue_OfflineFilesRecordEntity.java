/*
 * Adds toContentValues to the generated offline files record class, forwarding the seventeen
 * constructor arguments unchanged and turning the record into a ContentValues row with seventeen
 * columns.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

import androidx.annotation.Nullable;

/**
 * Subclass of a OfflineFilesRecordEntity auto-generated class needed for custom method
 */
@SuppressWarnings("MagicNumber")
abstract class $AutoValue_OfflineFilesRecordEntity extends $$AutoValue_OfflineFilesRecordEntity {

    /**
     * Arguments go to the superclass in the order they are declared here; every one except fileUrn
     * is marked nullable.
     */
    $AutoValue_OfflineFilesRecordEntity(String fileUrn,
                                        @Nullable Integer fileLatestVersion,
                                        @Nullable Integer revisionNumber,
                                        @Nullable String bubbleUrn,
                                        @Nullable String bubbleViewableGuid,
                                        @Nullable String extraSyncStatus,
                                        @Nullable Integer extraSyncProgress,
                                        @Nullable Integer extraSyncProgressIssues,
                                        @Nullable Integer extraSyncProgressFieldIssues,
                                        @Nullable Integer extraSyncProgressRfis,
                                        @Nullable Integer extraSyncProgressPoints,
                                        @Nullable Integer extraSyncProgressMarkups,
                                        @Nullable Integer extraSyncProgressModelsParts,
                                        @Nullable Integer extraSyncProgressCallouts,
                                        @Nullable Integer extraAppReversion,
                                        @Nullable String extraViewOptionDownloaded,
                                        @Nullable Boolean extraAecModelDataMissing) {
        super(fileUrn, fileLatestVersion, revisionNumber, bubbleUrn, bubbleViewableGuid,
                extraSyncStatus, extraSyncProgress, extraSyncProgressIssues,
                extraSyncProgressFieldIssues, extraSyncProgressRfis, extraSyncProgressPoints,
                extraSyncProgressMarkups, extraSyncProgressModelsParts, extraSyncProgressCallouts,
                extraAppReversion, extraViewOptionDownloaded, extraAecModelDataMissing);
    }

    @Override
    public ContentValues toContentValues() {
        // The capacity of 17 matches the number of put calls below, so the map is sized once for
        // the full row.
        ContentValues values = new ContentValues(17);
        // Column keys are literal strings and must match the table's column names; each value
        // comes from the getter on the same line, and the order of the puts has no effect, since
        // ContentValues is keyed by name.
        values.put("file_urn", getProjectId());
        values.put("file_latest_version", getVersion());
        values.put("file_revision_number", getSyncVersion());
        values.put("bubble_urn", getFileUrnValue());
        values.put("bubble_viewable_guid", getFolderUrn());
        values.put("extra_sync_status", getStatusRaw());
        values.put("extra_sync_progress", getSheetProgress());
        values.put("extra_sync_progress_issues", getViewProgress());
        values.put("extra_sync_progress_field_issues", getManifestProgress());
        values.put("extra_sync_progress_rfis", getMetadataProgress());
        values.put("extra_sync_progress_points", getTextureProgress());
        values.put("extra_sync_progress_markups", getThumbnailProgress());
        values.put("extra_sync_progress_model_parts", getLegacyProgress());
        values.put("extra_sync_progress_callouts", getDownloadProgress());
        values.put("extra_app_reversion", getFileVersion());
        values.put("extra_view_option_downloaded", getFileId());
        // This column uses the Boolean put overload, so the flag is stored as a boolean value
        // rather than as a string.
        values.put("extra_aec_model_data_missing", isShared());
        return values;
    }

}
