package com.evrinex.bim.docs.data.model.checklist

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Room entity of the checklist_issue_metadata table.
 */
@Entity(tableName = "checklist_issue_metadata", primaryKeys = ["container_id", "checklist_id", "item_id"])
class ChecklistIssueMetadataEntity(
        @ColumnInfo(name = "container_id") containerId: String,
        @ColumnInfo(name = "checklist_id") checklistId: String,
        @ColumnInfo(name = "item_id") itemId: String,
        @ColumnInfo(name = "title") title: String?,
        @ColumnInfo(name = "description") description: String?,
        @ColumnInfo(name = "assignee_id") assigneeId: String?,
        @ColumnInfo(name = "owner_id") ownerId: String?,
        @ColumnInfo(name = "rootCause_id") rootCauseId: String?,
        @ColumnInfo(name = "subType_id") subTypeId: String?,
        @ColumnInfo(name = "type_id") typeId: String?,
        @ColumnInfo(name = "auto_generate") autoGenerate: Boolean?
) : ChecklistIssueMetadata(containerId, checklistId, itemId, title, description, assigneeId, ownerId, rootCauseId,
        subTypeId, typeId, autoGenerate)
