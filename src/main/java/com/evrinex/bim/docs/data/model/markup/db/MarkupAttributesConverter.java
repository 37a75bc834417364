package com.evrinex.bim.docs.data.model.markup.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;

/**
 * Reads {@link MarkupAttributes} from a cursor and writes them into content values.
 */
public class MarkupAttributesConverter {

    /**
     * The field name is ignored: all markup attributes are read from the whole cursor row, not one
     * column.
     */
    public MarkupAttributes read(Cursor cursor, String fieldName) {
        return MarkupAttributes.fromCursor(cursor);
    }

    /**
     * Merges every column of the attributes into the target values, so keys already present with
     * the same name are overwritten. A null value throws here.
     */
    public void write(ContentValues contentValues, String fieldName, MarkupAttributes value) {
        ContentValues values = value.getContentValues();
        contentValues.putAll(values);
    }
}
