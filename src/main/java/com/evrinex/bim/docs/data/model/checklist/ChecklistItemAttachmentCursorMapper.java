/*
 * Maps an attachment entity to and from a database row. toContentValues starts from the parent's
 * values and adds the checklist and item links, the removal flag as 0 or 1, the deletion status
 * and the temporary local id. It then merges the attributes' own values into the same row.
 * fromCursor requires id, checklist id, item id, removal flag and deletion status. It turns the
 * sync fields and the temporary local id into null when they are absent or NULL, and decodes
 * attributes from the attrs column.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistCategoryAdapter;

abstract class ChecklistItemAttachmentCursorMapper extends ChecklistItemAttachmentEntityBase{

    ChecklistItemAttachmentCursorMapper(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter, Integer treeSyncErrorCounter, ChecklistItemAttachmentAttributes attributes, String checklistId, String itemId, Boolean isRemoved, String deletionStatus, String tmpLocalId) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, attributes,  checklistId, itemId, isRemoved, deletionStatus, tmpLocalId);
    }

    /** Writes the columns fromCursor reads back; the common level wrote only id, container and counters. */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put("extra_checklist_id", getChecklistId());
        values.put("item_id", getItemId());
        // Boolean.TRUE.equals treats null like false, so both store 0 and fromCursor reads them
        // back as false rather than null.
        values.put("extra_is_removed", Boolean.TRUE.equals(getIsRemoved()) ? 1 : 0);
        values.put("extra_deletion_status", getDeletionStatus());
        values.put("extra_tmp_local_id", getTmpLocalId());
        // With null attributes nothing is merged; otherwise putAll adds every attribute key,
        // replacing any same-named key already written above.
        if (getAttributes() != null) {
            values.putAll(getAttributes().toContentValues());
        }
        return values;
    }

    /**
     * Reads only the cursor's current row; the caller positions the cursor and keeps ownership of
     * it.
     */
    public static AutoValue_ChecklistItemAttachmentEntity fromCursor(Cursor cursor) {
        ChecklistCategoryAdapter checklistCategoryAdapter = new ChecklistCategoryAdapter();

        final String id;
        // The id column is required; if it is missing, getColumnIndexOrThrow throws
        // IllegalArgumentException.
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final String containerId;
        // For optional columns, index -1 means the column is not in the projection; that and SQL
        // NULL both give null rather than an exception.
        final int indexContainerId = cursor.getColumnIndex("extra_container_id");
        if (indexContainerId == -1 || cursor.isNull(indexContainerId)) {
            containerId = null;
        } else {
            containerId = cursor.getString(indexContainerId);
        }
        final String syncStatus;
        final int indexSyncStatus = cursor.getColumnIndex("extra_sync_status");
        if (indexSyncStatus == -1 || cursor.isNull(indexSyncStatus)) {
            syncStatus = null;
        } else {
            syncStatus = cursor.getString(indexSyncStatus);
        }
        final Integer syncCounter;
        final int indexSyncCounter = cursor.getColumnIndex("extra_sync_counter");
        if (indexSyncCounter == -1 || cursor.isNull(indexSyncCounter)) {
            syncCounter = null;
        } else {
            syncCounter = cursor.getInt(indexSyncCounter);
        }
        final Integer treeSyncCounter;
        final int indexTreeSyncCounter = cursor.getColumnIndex("extra_tree_sync_counter");
        if (indexTreeSyncCounter == -1 || cursor.isNull(indexTreeSyncCounter)) {
            treeSyncCounter = null;
        } else {
            treeSyncCounter = cursor.getInt(indexTreeSyncCounter);
        }
        final Integer treeSyncErrorCounter;
        final int indexTreeSyncErrorCounter = cursor.getColumnIndex("extra_tree_sync_error_counter");
        if (indexTreeSyncErrorCounter == -1 || cursor.isNull(indexTreeSyncErrorCounter)) {
            treeSyncErrorCounter = null;
        } else {
            treeSyncErrorCounter = cursor.getInt(indexTreeSyncErrorCounter);
        }
        ChecklistItemAttachmentAttributes attributes;
        // Attributes come from the single attrs column, decoded by ChecklistCategoryAdapter.
        attributes = checklistCategoryAdapter.readCategory(cursor, "attrs");
        final String checklistId;
        checklistId = cursor.getString(cursor.getColumnIndexOrThrow("extra_checklist_id"));
        final String itemId;
        itemId = cursor.getString(cursor.getColumnIndexOrThrow("item_id"));
        final Boolean isRemoved;
        // Only a stored 1 gives true; any other integer, such as 0 or 2, gives false.
        isRemoved = cursor.getInt(cursor.getColumnIndexOrThrow("extra_is_removed")) == 1;
        final String deletionStatus;
        deletionStatus = cursor.getString(cursor.getColumnIndexOrThrow("extra_deletion_status"));

        final String localTmpId;
        // The temporary local id is optional and follows the same absent-or-NULL rule as the sync
        // fields.
        final int indexLocalId = cursor.getColumnIndex("extra_tmp_local_id");
        if (indexLocalId == -1 || cursor.isNull(indexLocalId)) {
            localTmpId = null;
        } else {
            localTmpId = cursor.getString(indexLocalId);
        }

        // Arguments follow the generated constructor's order, which matches the order
        // toContentValues writes the scalar fields in.
        return new AutoValue_ChecklistItemAttachmentEntity(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, attributes, checklistId, itemId, isRemoved, deletionStatus, localTmpId);
    }
}
