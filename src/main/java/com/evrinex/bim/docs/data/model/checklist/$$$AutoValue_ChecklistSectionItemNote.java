/*
 * Reads an optional note text from the current cursor row; when note_content is absent from the
 * cursor or NULL, the note is built with null content instead of failing.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistSectionItemNote extends $$$$AutoValue_ChecklistSectionItemNote {

    $$$AutoValue_ChecklistSectionItemNote(
            String content) {
        super(content);
    }

    static AutoValue_ChecklistSectionItemNote createFromCursor(Cursor cursor) {
        String __content = null;
        int contentIndex = cursor.getColumnIndex("note_content");
        if (contentIndex != -1 && !cursor.isNull(contentIndex)) {
            __content = cursor.getString(contentIndex);
        }
        return new AutoValue_ChecklistSectionItemNote(__content);
    }
}
