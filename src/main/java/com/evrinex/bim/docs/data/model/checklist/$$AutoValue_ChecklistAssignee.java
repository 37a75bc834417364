/*
 * Writes an assignee back to column values under the same column names that createFromCursor
 * reads, with the type written through ChecklistAssigneeTypeAdapter.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeTypeAdapter;

abstract class $$AutoValue_ChecklistAssignee extends $$$AutoValue_ChecklistAssignee {

    $$AutoValue_ChecklistAssignee(
            String assigneeId,
            ChecklistAssigneeType assigneeType,
            String assigneeName,
            Boolean active) {
        super(assigneeId, assigneeType, assigneeName, active);
    }

    @Override
    public ContentValues toContentValues() {
        // Initial capacity matches the four entries put below; a getter that returns null is put
        // as a null value.
        ContentValues values = new ContentValues(4);
        ChecklistAssigneeTypeAdapter checklistAssigneeTypeAdapter = new ChecklistAssigneeTypeAdapter();
        values.put("assignee_oxygen_id", getAssigneeId());
        checklistAssigneeTypeAdapter.writeAssigneeType(values, "type", getAssigneeType());
        values.put("assignee_name", getAssigneeName());
        values.put("assignee_is_inherited", getActive());
        return values;
    }

}
