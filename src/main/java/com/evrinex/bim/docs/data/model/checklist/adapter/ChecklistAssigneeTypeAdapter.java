package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssigneeType;

/**
 * Moves a ChecklistAssigneeType between the current cursor row and ContentValues.
 */
public class ChecklistAssigneeTypeAdapter {

    public ChecklistAssigneeType readAssigneeType(Cursor cursor, String prefix) {
        return ChecklistAssigneeType.fromCursor(cursor);
    }

    public void writeAssigneeType(ContentValues values, String prefix,
                                ChecklistAssigneeType assigneeType) {
        // A null type adds no columns, so values keeps whatever it already held for those keys.
        if (assigneeType != null) {
            values.putAll(assigneeType.toContentValues());
        }
    }
}
