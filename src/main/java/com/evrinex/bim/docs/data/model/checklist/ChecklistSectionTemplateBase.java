/*
 * Builds a section item entity from the cursor's current row. Only the id column is required.
 * Container id, sync fields, checklist id, section id and section index become null when absent or
 * NULL. The attributes are decoded from attrs. The template attachment ids and the auto-generate
 * flag go through shared converters. The expanded flag is read inline with three possible results:
 * null, true or false.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.BooleanIntConverter;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAdapter;

import java.util.List;

abstract class ChecklistSectionTemplateBase extends ChecklistSectionItemEntityBase {

    ChecklistSectionTemplateBase(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter, Integer treeSyncErrorCounter, String checkListId, String sectionId, Integer sectionIdx, ChecklistItemAttributes attributes, List<String> templateAttachmentIds, Boolean autoGenerate, Boolean expanded) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, checkListId, sectionId, sectionIdx, attributes, templateAttachmentIds, autoGenerate, expanded);
    }

    /**
     * Reads a section item entity from the cursor's current row
     */
    public static AutoValue_ChecklistSectionItemEntity fromCursor(Cursor cursor) {
        // Converters and the adapter are created on each call and hold no state between rows.
        ChecklistSectionAdapter checklistSectionAdapter = new ChecklistSectionAdapter();
        CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
        BooleanIntConverter booleanIntConverter = new BooleanIntConverter();

        final String id;
        // The id is required; if the projection lacks it, getColumnIndexOrThrow throws
        // IllegalArgumentException.
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final String containerId;
        // For every optional column, index -1 means it was not selected; that or SQL NULL gives
        // null instead of an error.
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
        final String checkListId;
        final int indexChecklistId = cursor.getColumnIndex("extra_checklist_id");
        if (indexChecklistId == -1 || cursor.isNull(indexChecklistId)) {
            checkListId = null;
        } else {
            checkListId = cursor.getString(indexChecklistId);
        }
        final String sectionId;
        // The section id is optional, so an item may carry only its checklist id or neither id.
        final int indexSectionId = cursor.getColumnIndex("extra_section_id");
        if (indexSectionId == -1 || cursor.isNull(indexSectionId)) {
            sectionId = null;
        } else {
            sectionId = cursor.getString(indexSectionId);
        }

        final Integer sectionIdx;
        // The section index stays null when missing, so callers can tell a missing index from
        // index 0.
        final int indexSectionDIx = cursor.getColumnIndex("extra_section_idx");
        if (indexSectionDIx == -1 || cursor.isNull(indexSectionDIx)) {
            sectionIdx = null;
        } else {
            sectionIdx = cursor.getInt(indexSectionDIx);
        }

        ChecklistItemAttributes attributes;
        // The item attributes are decoded from the single attrs column by ChecklistSectionAdapter.
        attributes = checklistSectionAdapter.readSection(cursor, "attrs");

        // The template attachment ids are kept in one comma-separated column and split into a
        // list.
        final List<String> templateAttachmentsIds = commaSeparatedListConverter.readCommaSeparatedList(cursor, "extra_template_attachments_ids");
        // auto_generate is stored as an integer and converted to a Boolean by BooleanIntConverter.
        final Boolean autoGenerate = booleanIntConverter.readBooleanFromInt(cursor, "auto_generate");
        final int indexExpanded = cursor.getColumnIndex("extra_expanded");
        // expanded gives null when the column is absent or NULL, true only for a stored 1, and
        // false for any other value, such as 0 or 2.
        final Boolean expanded = indexExpanded == -1 || cursor.isNull(indexExpanded) ? null : cursor.getInt(indexExpanded) == 1;

        // Arguments follow the generated constructor's order: the ids and index come before the
        // attributes, and the attachment ids and flags come after them.
        return new AutoValue_ChecklistSectionItemEntity(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, checkListId, sectionId, sectionIdx, attributes, templateAttachmentsIds, autoGenerate, expanded);
    }
}
