package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Column type converter for lists of string.
 * Can process a list of values into one String which contains these values separated by commas.
 * It uses this character to parse the string back to a List of values.
 */
public class CommaSeparatedListConverter {

    private static final String DELIMITER = ",";

    public List<String> readCommaSeparatedList(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        // A missing column gives null rather than an exception.
        if (index != -1) {
            String data = cursor.getString(index);
            // A stored SQL NULL stays null, so it can be told apart from an empty list.
            if (data == null) {
                return null;
            }
            if (data.isEmpty()) {
                // An empty string reads back as an empty list. A plain split would give a list
                // holding one empty string.
                return new ArrayList<>();
            } else {
                // Values are split on every comma, so a value that itself contains a comma reads
                // back as several values. For example, "a,b,c" gives three entries. The list from
                // Arrays.asList is fixed-size.
                return Arrays.asList(data.split(DELIMITER));
            }
        } else {
            return null;
        }
    }

    public void writeCommaSeparatedList(ContentValues values, String columnName,
                                        @Nullable List<String> list) {
        if (list != null) {
            // An empty list is written as the empty string, which reads back as an empty list. A
            // null list is not written at all.
            values.put(columnName, TextUtils.join(DELIMITER, list));
        }
    }
}
