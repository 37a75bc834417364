/*
 * Reads and writes a plain string column. A column missing from the cursor reads as null, and a
 * null value is left out of the ContentValues rather than stored as NULL.
 */
package com.evrinex.bim.docs.data.model.filter.cursor;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

public class StringColumnHelper {
    @Nullable
    public String readString(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index == -1) {
            return null;
        }
        return cursor.getString(index);
    }

    public void writeString(ContentValues values, String columnName, @Nullable String value) {
        if (value != null) {
            values.put(columnName, value);
        }
    }
}
