package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.storage.CurrentVersionCustomAttribute;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Column converter for lists of custom attributes. Only the value of the attribute named
 * "Title" is stored; reading gives back a single attribute holding that value.
 */
public class CustomAttributeListConverter {

    /**
     * Only an attribute whose name matches this exactly, including case, is stored.
     */
    private static final String TITLE_VALUE_STRING = "Title";

    /**
     * Gives back a single attribute named "Title" with the stored value, or null when the
     * column holds null.
     */
    public List<CurrentVersionCustomAttribute> readCustomAttributes(Cursor cursor,
                                                                    String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        String title = cursor.getString(columnIndex);
        List<CurrentVersionCustomAttribute> data = null;
        if(title != null) {
            // Arrays.asList gives a fixed-size list, so callers cannot add or remove elements.
            data = Arrays.asList(CurrentVersionCustomAttribute.create(TITLE_VALUE_STRING, title));
        }

        return data;
    }

    public void writeCustomAttributes(ContentValues values, String columnName,
                                      List<CurrentVersionCustomAttribute> list) {
        if (list != null) {
            // Only the first attribute named "Title" is stored. Any later duplicates are ignored,
            // and if no attribute matches, nothing is put.
            for(CurrentVersionCustomAttribute attribute : list) {
                if(TITLE_VALUE_STRING.equals(attribute.getName())) {
                    values.put(columnName, attribute.getValue());
                    break;
                }
            }
        }
    }
}
