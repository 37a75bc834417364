/*
 * Reads a checklist status from the current cursor row; status_id is required, so a cursor lacking
 * it throws, and the integer is boxed and passed unchanged to the constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistAttributesStatus extends $$$$AutoValue_ChecklistAttributesStatus {

    $$$AutoValue_ChecklistAttributesStatus(
            Integer statusId) {
        super(statusId);
    }

    static AutoValue_ChecklistAttributesStatus createFromCursor(Cursor cursor) {
        Integer __statusId = cursor.getInt(cursor.getColumnIndexOrThrow("status_id"));
        return new AutoValue_ChecklistAttributesStatus(__statusId);
    }

}
