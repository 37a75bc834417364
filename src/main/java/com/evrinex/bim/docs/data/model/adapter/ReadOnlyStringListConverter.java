package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * Read-only converter for comma separated string lists: the strings are never put in the
 * ContentValues, so writes for fields using this converter are ignored.
 */
public class ReadOnlyStringListConverter {

    @Nullable
    public List<String> readStringList(Cursor cursor, String columnName) {
        // A column missing from the row (index -1) reads as SQL NULL.
        int index = cursor.getColumnIndex(columnName);
        String data = index == -1 ? null : cursor.getString(index);
        // An SQL NULL gives null rather than an empty list.
        if(data == null) {
            return null;
        }
        // Splits on every comma into a fixed-size list.
        return Arrays.asList(data.split(",")) ;
    }

    /**
     * Writing does nothing, so changes to the list are never saved.
     */
    public void writeStringList(ContentValues values,
                                String columnName,
                                @NonNull List<String> list) {}
}
