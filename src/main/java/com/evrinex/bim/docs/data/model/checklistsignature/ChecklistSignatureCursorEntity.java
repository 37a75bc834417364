/*
 * Rebuilds a checklist signature entity from the current row of an Android Cursor. It reads id and
 * the extra_ columns by name and decodes the attrs column through ChecklistSignatureAdapter. The
 * constructor only forwards all seven values to AbstractChecklistSignatureEntity.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

/**
 * Used in generated cursor entity {@link ChecklistSignatureEntity} classes.
 */
@SuppressWarnings("all")
abstract class ChecklistSignatureCursorEntity extends com.evrinex.bim.docs.data.model.checklistsignature.AbstractChecklistSignatureEntity {

    ChecklistSignatureCursorEntity(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter, Integer treeErrorCounter, ChecklistSignatureAttributes attrs) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs);
    }

    /**
     * Reads only the row the cursor currently points at; the caller must position the cursor first
     * and keep ownership of it, since it is never moved or closed here.
     */
    public static AutoValue_ChecklistSignatureEntity fromCursor(final Cursor cursor) {
        // A new adapter is created on every call and is used for the attrs column only.
        final com.evrinex.bim.docs.data.model.checklistsignature.converters.ChecklistSignatureAdapter attrsAdapter = new com.evrinex.bim.docs.data.model.checklistsignature.converters.ChecklistSignatureAdapter();

        // The id column is mandatory: getColumnIndexOrThrow throws IllegalArgumentException when
        // the projection lacks it.
        final String entity_id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final int containerIdColumnIndex = cursor.getColumnIndex("extra_container_id");
        // A column absent from the projection (index -1) and a SQL NULL both give null, so cursors
        // that do not select every extra column still load.
        final String containerId = containerIdColumnIndex != -1 && !cursor.isNull(containerIdColumnIndex) ? cursor.getString(containerIdColumnIndex) : null;
        final int syncStatusColumnIndex = cursor.getColumnIndex("extra_sync_status");
        final String syncStatus = syncStatusColumnIndex != -1 && !cursor.isNull(syncStatusColumnIndex) ? cursor.getString(syncStatusColumnIndex) : null;
        final int syncCounterColumnIndex = cursor.getColumnIndex("extra_sync_counter");
        // Read with getInt and boxed, so a present value becomes an Integer and only an absent or
        // NULL column gives null.
        final Integer syncCounter = syncCounterColumnIndex != -1 && !cursor.isNull(syncCounterColumnIndex) ? cursor.getInt(syncCounterColumnIndex) : null;
        final int treeSyncCounterColumnIndex = cursor.getColumnIndex("extra_tree_sync_counter");
        final Integer treeSyncCounter = treeSyncCounterColumnIndex != -1 && !cursor.isNull(treeSyncCounterColumnIndex) ? cursor.getInt(treeSyncCounterColumnIndex) : null;
        final int treeErrorCounterColumnIndex = cursor.getColumnIndex("extra_tree_sync_error_counter");
        final Integer treeErrorCounter = treeErrorCounterColumnIndex != -1 && !cursor.isNull(treeErrorCounterColumnIndex) ? cursor.getInt(treeErrorCounterColumnIndex) : null;
        final ChecklistSignatureAttributes attrs = attrsAdapter.read(cursor, "attrs");

        return new AutoValue_ChecklistSignatureEntity(
                entity_id,
                containerId,
                syncStatus,
                syncCounter,
                treeSyncCounter,
                treeErrorCounter,
                attrs);
    }

}
