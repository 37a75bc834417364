/*
 * Reads and writes one section entity row. fromCursor requires only the id column. Every other
 * scalar column becomes null when it is absent from the projection or NULL. The attrs column is
 * decoded by ChecklistSectionAttributesAdapter, the same adapter toContentValues writes with, so a
 * row written by one is read back by the other. toContentValues extends the parent's values, so
 * the shared columns and the section columns end up in one row.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAttributesAdapter;

abstract class ChecklistSectionEntityRowBase extends ChecklistSectionEntityBase {

    ChecklistSectionEntityRowBase(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter, Integer treeSyncErrorCounter, String checkListId, ChecklistSectionAttributes attributes) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, checkListId, attributes);
    }

    /**
     * Reads a section entity from the cursor's current row
     */
    public static AutoValue_ChecklistSectionEntity fromCursor(Cursor cursor) {
        // The adapter is created on each call and holds no state between rows.
        ChecklistSectionAttributesAdapter checklistSectionAttributesAdapter = new ChecklistSectionAttributesAdapter();

        final String id;
        // The id is required; if the projection lacks it, getColumnIndexOrThrow throws
        // IllegalArgumentException.
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final String containerId;
        // Index -1 means the column was not selected; that and SQL NULL both give null, so
        // narrower projections still produce an entity.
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
            // The counter is read as an int and boxed; it stays null only when the column is
            // missing or NULL, so null and 0 remain distinguishable.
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
        final String checkListId;
        // The checklist id is optional here, so a section read without it has a null
        // getChecklistId().
        final int indexChecklistId = cursor.getColumnIndex("extra_checklist_id");
        if (indexChecklistId == -1 || cursor.isNull(indexChecklistId)) {
            checkListId = null;
        } else {
            checkListId = cursor.getString(indexChecklistId);
        }
        ChecklistSectionAttributes attributes;
        // The whole attribute object is decoded from the single attrs column.
        attributes = checklistSectionAttributesAdapter.readSectionAttributes(cursor, "attrs");

        // The checklist id is passed before the attributes, matching the constructor's parameter
        // order.
        return new AutoValue_ChecklistSectionEntity(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, checkListId, attributes);
    }

    /**
     * Writes the row that fromCursor reads: the shared columns, the checklist id and the attributes.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        // A null checklist id is stored as SQL NULL, which fromCursor turns back into null.
        values.put("extra_checklist_id", getChecklistId());
        // The same attrs column and adapter fromCursor reads are used here; renaming the column in
        // one place alone would break the round trip.
        new ChecklistSectionAttributesAdapter().writeSectionAttributes(values, "attrs", getAttributes());
        return values;
    }
}
