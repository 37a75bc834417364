/*
 * Builds an assignee from the current row of a database cursor, reading the id, name and flag
 * columns directly and delegating the type to ChecklistAssigneeTypeAdapter. The constructor only
 * passes its four values up unchanged.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeTypeAdapter;

abstract class $$$AutoValue_ChecklistAssignee extends $$$$AutoValue_ChecklistAssignee {

    $$$AutoValue_ChecklistAssignee(
            String assigneeId,
            ChecklistAssigneeType assigneeType,
            String assigneeName,
            Boolean active) {
        super(assigneeId, assigneeType, assigneeName, active);
    }

    static AutoValue_ChecklistAssignee createFromCursor(Cursor cursor) {
        ChecklistAssigneeTypeAdapter checklistAssigneeTypeAdapter = new ChecklistAssigneeTypeAdapter();
        String __assigneeId = null;
        int assigneeIdIndex = cursor.getColumnIndex("assignee_oxygen_id");
        // A column missing from the cursor (index -1) or holding NULL leaves the value null
        // instead of failing, so a narrower projection still loads.
        if (assigneeIdIndex != -1 && !cursor.isNull(assigneeIdIndex)) {
            __assigneeId = cursor.getString(assigneeIdIndex);
        }
        ChecklistAssigneeType __assigneeType = checklistAssigneeTypeAdapter.readAssigneeType(cursor, "type");
        String __assigneeName = null;
        int assigneeNameIndex = cursor.getColumnIndex("assignee_name");
        if (assigneeNameIndex != -1 && !cursor.isNull(assigneeNameIndex)) {
            __assigneeName = cursor.getString(assigneeNameIndex);
        }
        Boolean __active = null;
        int activeIndex = cursor.getColumnIndex("assignee_is_inherited");
        if (activeIndex != -1 && !cursor.isNull(activeIndex)) {
            // Only a stored 1 gives true; 0 or any other integer gives false, and a NULL cell
            // keeps the flag null.
            __active = cursor.getInt(activeIndex) == 1;
        }
        return new AutoValue_ChecklistAssignee(__assigneeId, __assigneeType, __assigneeName, __active);
    }

}
