package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Column type converter for sync status values.
 */
public class SyncStatusConverter {

    /**
     * Always returns {@link SyncStatus#NOT_SYNCED}.
     */
    public SyncStatus readSyncStatus(Cursor cursor, String columnName) {
        // This does not read the cursor. Every loaded row reports NOT_SYNCED, whatever status it
        // had before.
        return SyncStatus.NOT_SYNCED;
    }

    /**
     * Writes are ignored.
     */
    public void writeSyncStatus(ContentValues values, String columnName, SyncStatus status) {
    }
}
