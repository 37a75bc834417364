/*
 * Turns a checklist signature entity into ContentValues for a database write. It uses the same
 * column names that ChecklistSignatureCursorEntity.fromCursor reads, and the same adapter for
 * attrs.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;

/**
 * Used in generated writable {@link ChecklistSignatureEntity} classes.
 */
@SuppressWarnings("all")
abstract class ChecklistSignatureWritableEntity extends com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureCursorEntity {

    ChecklistSignatureWritableEntity(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter, Integer treeErrorCounter, ChecklistSignatureAttributes attrs) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs);
    }

    @Override
    public ContentValues toContentValues() {
        // Sized for the seven columns written below; nullable getters are put as null, which the
        // map keeps as an explicit null value.
        final ContentValues values = new ContentValues(7);
        final com.evrinex.bim.docs.data.model.checklistsignature.converters.ChecklistSignatureAdapter attrsAdapter = new com.evrinex.bim.docs.data.model.checklistsignature.converters.ChecklistSignatureAdapter();

        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_sync_status", getSyncStatusValue());
        values.put("extra_sync_counter", getSyncCounter());
        values.put("extra_tree_sync_counter", getTreeSyncCounter());
        values.put("extra_tree_sync_error_counter", getTreeSyncErrorCounter());
        // Attributes are encoded by the adapter under the "attrs" key, mirroring adapter.read in
        // fromCursor.
        attrsAdapter.write(values, "attrs", getAttributes());

        return values;
    }

}
