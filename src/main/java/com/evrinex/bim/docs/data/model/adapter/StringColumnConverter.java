package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * DB converter class for String columns. Reads always give null and writes are ignored.
 */
public class StringColumnConverter {

    @Nullable
    public String readString(Cursor cursor, String columnName) {
        // The cursor is not read. Every field using this converter loads as null.
        return null;
    }

    /**
     * Writing does nothing.
     */
    public void writeString(ContentValues values, String columnName, @Nullable String value) {
    }
}
