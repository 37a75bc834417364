package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;

/**
 * Moves ChecklistAttributes between the current cursor row and ContentValues.
 */
public class ChecklistAttributesAdapter {

    public ChecklistAttributes readAttributes(Cursor cursor, String prefix) {
        return ChecklistAttributes.fromCursor(cursor);
    }

    public void writeAttributes(ContentValues values, String prefix,
                                ChecklistAttributes attributes) {
        // Attributes must be non-null because they are dereferenced; their columns overwrite
        // matching keys already in values.
        values.putAll(attributes.getContentValues());
    }
}
