/*
 * Public face of an offline download record. create builds a new pending entry and fromCursor
 * loads a stored one, and both return an OfflineEntity behind this abstract type. getSyncStatus
 * maps the stored status string back to a SyncStatus.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;

/**
 * Entity class for offline downloads
 */
@AutoValue
public abstract class OfflineFileEntity {

    /**
     * create stores this value as the starting count of retries left.
     */
    public static final int MAX_RETRIES = 1;

    public static OfflineFileEntity create(String viewableUrn, String downloadableUrn,
                                           @NonNull String fileUrn, @NonNull String downloadUri,
                                           Boolean unzippingRequired, String projectId) {
        // A new entry has no download id yet, and starts with MAX_RETRIES retries and the PENDING
        // status string.
        return new OfflineEntity(null,
                viewableUrn,
                downloadableUrn,
                fileUrn,
                downloadUri,
                unzippingRequired,
                MAX_RETRIES,
                projectId,
                SyncStatus.PENDING.getValue());
    }

    public static OfflineFileEntity fromCursor(Cursor cursor) {
        // Throws when the cursor lacks the file URN, download URI or project id column; other
        // missing columns load as null.
        return OfflineEntityBase.createFromCursor(cursor);
    }

    public abstract String getFileUrn();

    public abstract String getDownloadUri();

    @NonNull
    public abstract String getProjectId();

    @Nullable
    public abstract Long getDownloadId();

    @Nullable
    public abstract String getViewableUrn();

    @Nullable
    public abstract String getDownloadableUrn();

    @Nullable
    public abstract Boolean isUnzippingRequired();

    @Nullable
    public abstract Integer getRetriesLeft();

    @Nullable
    public abstract String getStatus();

    /**
     * OfflineEntity writes the same column names that fromCursor reads.
     */
    public abstract ContentValues toContentValues();

    public SyncStatus getSyncStatus() {
        // A row without a status gives null here, which is passed to SyncStatus.getByValue as is.
        return SyncStatus.getByValue(getStatus());
    }
}
