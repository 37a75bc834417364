package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * Class used to read nullable String database columns.
 * Returns {@code null} when the column is missing or holds {@code null}; writes are ignored.
 */
public class NullableStringConverter {

    @Nullable
    public String readNullableString(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        // A missing column (index -1) or an SQL NULL both give null. The isNull check keeps the
        // cursor's own handling of NULL out of the result.
        return index != -1 && !cursor.isNull(index) ? cursor.getString(index) : null;
    }

    /**
     * Writing does nothing, so the field is never saved through this converter.
     */
    public void writeNullableString(ContentValues values,
                                    String columnName,
                                    @Nullable String value) {}
}
