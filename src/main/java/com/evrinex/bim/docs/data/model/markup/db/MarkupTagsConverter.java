package com.evrinex.bim.docs.data.model.markup.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.markup.MarkupTags;

/**
 * Reads {@link MarkupTags} from a cursor and writes them into content values.
 */
public class MarkupTagsConverter {

    /**
     * The field name is ignored; tags are rebuilt from the cursor row as a whole.
     */
    public MarkupTags read(Cursor cursor, String fieldName) {
        return MarkupTags.fromCursor(cursor);
    }

    /**
     * A null value writes nothing, leaving any existing tag columns in the target values
     * untouched.
     */
    public void write(ContentValues contentValues, String fieldName, MarkupTags value) {
        if (value != null) {
            ContentValues values = value.toContentValues();
            contentValues.putAll(values);
        }
    }
}
