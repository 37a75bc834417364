/*
 * Concrete offline download record. The constructor passes all nine fields up through
 * OfflineEntityBase to PendingDownload, and toContentValues flattens them into a ContentValues row
 * for the database. OfflineEntityBase.createFromCursor reads such rows back.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

/**
 * Entity class for offline downloads
 */
final class OfflineEntity extends OfflineEntityBase {

    OfflineEntity(Long downloadId,
                  String viewableUrn,
                  String downloadableUrn,
                  String fileUrn,
                  String downloadUri,
                  Boolean unzippingRequired,
                  Integer retriesLeft,
                  String projectId,
                  String status) {
        super(downloadId,
                viewableUrn,
                downloadableUrn,
                fileUrn,
                downloadUri,
                unzippingRequired,
                retriesLeft,
                projectId,
                status);
    }

    /**
     * Writes every field under the same column names createFromCursor reads, so a stored row loads
     * back to an equal set of values.
     */
    @Override
    public ContentValues toContentValues() {
        // The initial capacity of nine matches the nine columns put below.
        ContentValues values = new ContentValues(9);
        // Null fields, such as a download id not yet assigned, are stored as SQL NULL, which
        // createFromCursor maps back to null.
        values.put("extra_download_id", getDownloadId());
        values.put("extra_viewable_urn", getViewableUrn());
        values.put("extra_downloadable_urn",
                getDownloadableUrn());
        values.put("extra_file_urn", getFileUrn());
        values.put("extra_download_uri", getDownloadUri());
        // SQLite keeps the Boolean as 1 or 0, which createFromCursor turns back into a Boolean by
        // comparing with 1.
        values.put("extra_is_unzipping_required",
                isUnzippingRequired());
        values.put("extra_retries_left", getRetriesLeft());
        values.put("extra_project_id", getProjectId());
        values.put("extra_status", getStatus());
        return values;
    }

}
