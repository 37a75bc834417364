package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;

/**
 * Moves ChecklistItemAttachmentAttributes between the current cursor row and ContentValues.
 */
public class ChecklistCategoryAdapter {

    public ChecklistItemAttachmentAttributes readCategory(Cursor cursor, String prefix) {
        return ChecklistItemAttachmentAttributes.fromCursor(cursor);
    }

    public void writeCategory(ContentValues values, String prefix,
                              ChecklistItemAttachmentAttributes category) {
        // The argument must be non-null because it is dereferenced; its columns overwrite matching
        // keys already present in values.
        values.putAll(category.toContentValues());
    }
}
