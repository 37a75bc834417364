/*
 * Converts between a row's assignee columns and a list holding at most one ChecklistAssignee.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChecklistAssigneeAdapter {

    public List<ChecklistAssignee> readAssignees(Cursor cursor, String prefix) {
        ChecklistAssignee assignee = ChecklistAssignee.fromCursor(cursor);
        // A null assignee id counts as no assignee and yields an empty list; otherwise the list
        // holds the single assignee read.
        return assignee.getAssigneeId() != null
                ? Collections.singletonList(assignee) : new ArrayList<>();
    }

    public void writeAssignees(ContentValues values, String prefix,
                               List<ChecklistAssignee> assignees) {
        // Only the first assignee's columns are written; a null or empty list adds nothing, and
        // later entries are dropped.
        if (assignees != null && !assignees.isEmpty()) {
            values.putAll(assignees.get(0).toContentValues());
        }
    }
}
