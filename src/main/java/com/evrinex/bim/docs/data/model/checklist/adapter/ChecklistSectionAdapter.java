package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttributes;

/**
 * Moves ChecklistItemAttributes between the current cursor row and ContentValues.
 */
public class ChecklistSectionAdapter {

    public ChecklistItemAttributes readSection(Cursor cursor, String prefix) {
        return ChecklistItemAttributes.fromCursor(cursor);
    }

    public void writeSection(ContentValues values, String prefix,
                              ChecklistItemAttributes item) {
        // Item must be non-null because it is dereferenced; its columns overwrite matching keys
        // already present in values.
        values.putAll(item.getContentValues());
    }
}
