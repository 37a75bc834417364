package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;

/**
 * Moves a ChecklistSectionItemNote between the current cursor row and ContentValues.
 */
public class ChecklistSectionItemNoteAdapter {

    public ChecklistSectionItemNote readSectionItemNote(Cursor cursor, String prefix) {
        return ChecklistSectionItemNote.fromCursor(cursor);
    }

    public void writeSectionItemNote(ContentValues values, String prefix,
                              ChecklistSectionItemNote note) {
        // A null note adds no columns, so values keeps whatever it already held for those keys.
        if (note != null) {
            values.putAll(note.getContentValues());
        }
    }
}
