/*
 * Maps one database column to a JsonElementStringWrapper and back. Reading wraps the column's
 * string, and SQL NULL reads as null. Writing stores the wrapper's value string, and a null
 * wrapper leaves the column out of the ContentValues.
 */
package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

/**
 * DB converter for serializing wrapped JSON strings into the entity's specific column.
 */

public class JsonWrapperConverter {

    public JsonElementStringWrapper readJsonWrapper(Cursor cursor, String columnName) {
        // getColumnIndexOrThrow makes a column missing from the cursor throw instead of reading at
        // index -1.
        int index = cursor.getColumnIndexOrThrow(columnName);

        String value = cursor.getString(index);
        if (value==null) {
            return null;
        }

        return JsonElementStringWrapper.of(value);
    }

    public void writeJsonWrapper(ContentValues values, String columnName,
                                 @Nullable JsonElementStringWrapper wrapper) {
        if (wrapper!=null) {
            values.put(columnName, wrapper.getValue());
        }
    }
}
