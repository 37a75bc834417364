/*
 * Reads an assignee type from the current cursor row; its one integer column is required, so a
 * cursor without it throws IllegalArgumentException from getColumnIndexOrThrow.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistAssigneeType extends $$$$AutoValue_ChecklistAssigneeType {

    $$$AutoValue_ChecklistAssigneeType(
            Integer typeId) {
        super(typeId);
    }

    static AutoValue_ChecklistAssigneeType createFromCursor(Cursor cursor) {
        Integer __typeId = cursor.getInt(cursor.getColumnIndexOrThrow("assignee_type_id"));
        return new AutoValue_ChecklistAssigneeType(__typeId);
    }

}
