package com.evrinex.bim.docs.data.model.checklist

import androidx.room.Entity

/**
 * Room entity of the checklist_issue_metadata table; its columns are the snake_case forms of the
 * properties (container_id, checklist_id, item_id, ..., rootCause_id, subType_id, type_id, auto_generate).
 */
@Entity(tableName = "checklist_issue_metadata", primaryKeys = ["container_id", "checklist_id", "item_id"])
class ChecklistIssueMetadataEntity(
        containerId: String,
        checklistId: String,
        itemId: String,
        title: String?,
        description: String?,
        assigneeId: String?,
        ownerId: String?,
        rootCauseId: String?,
        subTypeId: String?,
        typeId: String?,
        autoGenerate: Boolean?
) : ChecklistIssueMetadata(containerId, checklistId, itemId, title, description, assigneeId, ownerId, rootCauseId,
        subTypeId, typeId, autoGenerate)
