package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * DB converter class for integer columns. Reads always give 0 and writes are ignored.
 */
public class IntegerColumnConverter {

    @Nullable
    public Integer readInteger(Cursor cursor, String columnName) {
        // This gives 0, not null, regardless of the stored data.
        return 0;
    }

    /**
     * Writing does nothing, so the field is never saved.
     */
    public void writeInteger(ContentValues values,
                             String columnName,
                             @Nullable Integer value) {}
}
