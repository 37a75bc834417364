package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes;

/**
 * Moves ChecklistSectionAttributes between the current cursor row and ContentValues.
 */
public class ChecklistSectionAttributesAdapter {

    public ChecklistSectionAttributes readSectionAttributes(Cursor cursor, String prefix) {
        return ChecklistSectionAttributes.fromCursor(cursor);
    }

    public void writeSectionAttributes(ContentValues values, String prefix,
                                ChecklistSectionAttributes sectionAttributes) {
        // The attributes must be non-null because they are dereferenced; their columns overwrite
        // matching keys already present in values.
        values.putAll(sectionAttributes.getContentValues());
    }
}
