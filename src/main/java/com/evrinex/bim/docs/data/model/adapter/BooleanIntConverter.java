package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * Column type converter reading Booleans from Integer columns (1 is true, anything else false).
 * Writes are ignored.
 */
public class BooleanIntConverter {

    @Nullable
    public Boolean readBooleanFromInt(Cursor cursor, String columnName) {
        // The column must exist, or an exception is thrown.
        int value = cursor.getInt(cursor.getColumnIndexOrThrow(
                columnName));
        // Only exactly 1 counts as true. For example, 0, 2 and -1 all give false.
        return value == 1;
    }

    /**
     * Writing does nothing.
     */
    public void writeBooleanFromInt(ContentValues values, String columnName,
                                    @Nullable Boolean value) {
    }
}
