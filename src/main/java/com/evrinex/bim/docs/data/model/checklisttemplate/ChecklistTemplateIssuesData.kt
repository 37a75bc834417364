/*
 * One record holds the issue settings attached to a checklist template item. Moshi reads it from
 * JSON, and Room stores it under its own column names. Each property pairs a JSON key with a
 * column name from the companion constants, so the two names can differ: the JSON key "issueType"
 * maps to the "type_id" column. Only itemId and id are non-null; every other property may be null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up ChecklistTemplateIssuesDataJsonAdapter in this
 * package instead of using reflection, so that adapter must change whenever the constructor or the
 * JSON names change.
 */
@JsonClass(generateAdapter = true)
data class ChecklistTemplateIssuesData(
    @Json(name = "itemId") @ColumnInfo(name = ChecklistTemplateIssuesData.ITEM_ID) val itemId: String,
    @Json(name = "id") @ColumnInfo(name = ChecklistTemplateIssuesData.ID) val id: String,
    @Json(name = "autoGenerate") @ColumnInfo(name = ChecklistTemplateIssuesData.AUTO_GENERATE) val autoGenerate: Boolean?,
    @Json(name = "issueType") @ColumnInfo(name = ChecklistTemplateIssuesData.TYPE_ID) val issueType: String?,
    @Json(name = "issueSubType") @ColumnInfo(name = ChecklistTemplateIssuesData.SUBTYPE_ID) val issueSubType: String?,
    @Json(name = "issueAssignee") @ColumnInfo(name = ChecklistTemplateIssuesData.ASSIGNEE_ID) val issueAssignee: String?,
    @Json(name = "issueAssigneeType") @ColumnInfo(name = ChecklistTemplateIssuesData.ASSIGNEE_TYPE) val issueAssigneeType: String?,
    @Json(name = "issueOwner") @ColumnInfo(name = ChecklistTemplateIssuesData.OWNER_ID) val issueOwner: String?,
    @Json(name = "issueTitle") @ColumnInfo(name = ChecklistTemplateIssuesData.TITLE) val issueTitle: String?,
    @Json(name = "issueDescription") @ColumnInfo(name = ChecklistTemplateIssuesData.DESCRIPTION) val issueDescription: String?,
    @Json(name = "issueRootCause") @ColumnInfo(name = ChecklistTemplateIssuesData.ROOT_CAUSE_ID) val issueRootCause: String?,
    @Json(name = "containerTemplateId") @ColumnInfo(name = ChecklistTemplateIssuesData.TEMPLATE_ID) val containerTemplateId: String?,
    @Json(name = "createdAt") @ColumnInfo(name = ChecklistTemplateIssuesData.CREATED_AT) val createdAt: String?,
    @Json(name = "updatedAt") @ColumnInfo(name = ChecklistTemplateIssuesData.UPDATED_AT) val updatedAt: String?
) {
    // The @ColumnInfo annotations above read their column names from these constants. Renaming a
    // constant renames the stored column, so an existing table must match the new name.
    companion object {
        const val TABLE_NAME = "checklist_issue_metadata"

        const val ITEM_ID = "item_id"
        const val ID = "id"
        const val AUTO_GENERATE = "auto_generate"
        const val TYPE_ID = "type_id"
        /**
         * The mixed case here and in "rootCause_id" is part of the column name as written; other
         * code referring to these columns should use the constants rather than retyping the
         * strings.
         */
        const val SUBTYPE_ID = "subType_id"
        const val ASSIGNEE_ID = "assignee_id"
        const val ASSIGNEE_TYPE = "assignee_type"
        const val OWNER_ID = "owner_id"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val ROOT_CAUSE_ID = "rootCause_id"
        const val TEMPLATE_ID = "template_id"
        const val CREATED_AT = "created_at"
        const val UPDATED_AT = "updated_at"
    }
}
