package com.evrinex.bim.docs.data.model.markup.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;

/**
 * Reads {@link ResourceUrns} from a cursor and writes them into content values.
 */
public class ResourceUrnsConverter {

    /**
     * The field name is ignored; the URNs are rebuilt from the cursor row as a whole.
     */
    public ResourceUrns read(Cursor cursor, String fieldName) {
        return ResourceUrns.fromCursor(cursor);
    }

    /**
     * Unlike the tags converter there is no null check, so a null value throws. Colliding keys are
     * overwritten.
     */
    public void write(ContentValues contentValues, String fieldName, ResourceUrns value) {
        contentValues.putAll(value.toContentValues());
    }
}
