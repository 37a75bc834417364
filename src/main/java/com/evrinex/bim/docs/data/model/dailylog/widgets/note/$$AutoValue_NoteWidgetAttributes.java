package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.content.ContentValues;

/**
 * AutoValue extension: com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes
 * <p>
 * This class supports inserting into a database.
 */
abstract class $$AutoValue_NoteWidgetAttributes extends $$$AutoValue_NoteWidgetAttributes {

    $$AutoValue_NoteWidgetAttributes(
            int index, String title, String content) {
        super(index, title, content);
    }

    @Override
    public ContentValues getContentValues() {
        // Column names here must match those read back in createFromCursor; "idx" is the stored name
        // for index.
        ContentValues values = new ContentValues(3);
        values.put("idx", getIndex());

        // Null title or content is put as an explicit null, so the column is cleared on update
        // rather than left unchanged.
        values.put("title", getTitle());

        values.put("content", getContent());

        return values;
    }

}
