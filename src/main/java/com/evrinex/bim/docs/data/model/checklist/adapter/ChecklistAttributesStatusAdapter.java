package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;

/**
 * Moves a ChecklistAttributesStatus between the current cursor row and ContentValues.
 */
public class ChecklistAttributesStatusAdapter {

    public ChecklistAttributesStatus readAttributesStatus(Cursor cursor, String prefix) {
        return ChecklistAttributesStatus.fromCursor(cursor);
    }

    public void writeAttributesStatus(ContentValues values, String prefix,
                                     ChecklistAttributesStatus status) {
        // Status must be non-null because it is dereferenced; its columns overwrite matching keys
        // already present in values.
        values.putAll(status.getContentValues());
    }
}
