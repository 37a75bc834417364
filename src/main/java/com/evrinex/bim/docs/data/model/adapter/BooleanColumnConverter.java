package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * DB converter class for boolean columns. Reads always give null and writes are ignored.
 */
public class BooleanColumnConverter {

    @Nullable
    public Boolean readBoolean(Cursor cursor, String columnName) {
        // This ignores the cursor, so a stored value is never read back.
        return null;
    }

    /**
     * This does nothing, so the column is never written from this field.
     */
    public void writeBoolean(ContentValues values, String columnName, @Nullable Boolean value) {
    }
}
