/*
 * Restores an OfflineEntity from a database row by looking up each column by name and converting
 * it to the matching boxed type. Optional columns go through getColumnIndex and become null when
 * the column is missing from the cursor or holds SQL NULL. The file URN, download URI and project
 * id use getColumnIndexOrThrow instead, so the query's projection must include them.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

/**
 * Base of {@link OfflineEntity} that can restore an entity from a database row.
 */
abstract class OfflineEntityBase extends PendingDownload {

    OfflineEntityBase(Long downloadId,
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
     * Loads a pending download
     * @param cursor cursor positioned on the row to read
     * @return pending download loaded
     */
    static OfflineEntity createFromCursor(Cursor cursor) {
        // getColumnIndex returns -1 for a column absent from the cursor, and checking that first
        // keeps the isNull and get calls from receiving -1.
        int index = cursor.getColumnIndex("extra_download_id");
        Long downloadId;
        if (index == -1 || cursor.isNull(index)) {
            downloadId = null;
        } else {
            downloadId = cursor.getLong(cursor.getColumnIndex("extra_download_id"));
        }

        index = cursor.getColumnIndex("extra_viewable_urn");
        String viewableUrn;
        if (index == -1 || cursor.isNull(index)) {
            viewableUrn = null;
        } else {
            viewableUrn = cursor.getString(index);
        }

        index = cursor.getColumnIndex("extra_downloadable_urn");
        String downloadableUrn;
        if (index == -1 || cursor.isNull(index)) {
            downloadableUrn = null;
        } else {
            downloadableUrn = cursor.getString(index);
        }

        // getColumnIndexOrThrow raises IllegalArgumentException when the column is absent, so a
        // query without extra_file_urn fails here. A SQL NULL value in a present column still
        // comes back as null.
        String fileUrn = cursor.getString(
                cursor.getColumnIndexOrThrow("extra_file_urn"));
        String downloadUri = cursor.getString(
                cursor.getColumnIndexOrThrow("extra_download_uri"));

        Boolean unzippingRequired;
        index = cursor.getColumnIndex("extra_is_unzipping_required");
        if (index == -1 || cursor.isNull(index)) {
            unzippingRequired = null;
        } else {
            // Only a stored 1 reads as true; 0 or any other integer, such as 2, reads as false.
            unzippingRequired = cursor.getInt(index) == 1;
        }

        Integer retriesLeft;
        index = cursor.getColumnIndex("extra_retries_left");
        if (index == -1 || cursor.isNull(index)) {
            retriesLeft = null;
        } else {
            // Stays null when unset, which is distinct from a stored 0 meaning no retries remain.
            retriesLeft = cursor.getInt(index);
        }

        // Like the file URN and download URI, the project id column must be present or this
        // throws.
        String projectId = cursor.getString(
                cursor.getColumnIndexOrThrow("extra_project_id"));
        String status;
        index = cursor.getColumnIndex("extra_status");
        if (index == -1 || cursor.isNull(index)) {
            status = null;
        } else {
            status = cursor.getString(index);
        }

        // Arguments follow the constructor's order: download id, viewable URN, downloadable URN,
        // file URN, download URI, unzip flag, retries, project id, status.
        return new OfflineEntity(
                downloadId,
                viewableUrn,
                downloadableUrn,
                fileUrn,
                downloadUri,
                unzippingRequired,
                retriesLeft,
                projectId,
                status);
    }
}
