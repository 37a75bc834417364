package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta;

/**
 * Moves a ChecklistMeta between the current cursor row and ContentValues.
 */
public class ChecklistMetaAdapter {

    public ChecklistMeta readMeta(Cursor cursor, String prefix) {
        return ChecklistMeta.fromCursor(cursor);
    }

    public void writeMeta(ContentValues values, String prefix,
                          ChecklistMeta meta) {
        // A null meta adds no columns, so values keeps whatever it already held for those keys.
        if (meta != null) {
            values.putAll(meta.getContentValues());
        }
    }
}
