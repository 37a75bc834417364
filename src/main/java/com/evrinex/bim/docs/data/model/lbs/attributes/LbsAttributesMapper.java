package com.evrinex.bim.docs.data.model.lbs.attributes;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;

/**
 * Define operations for converting between the {@linkplain LbsAttributes} object and their
 * representation in the database.
 */

public class LbsAttributesMapper {

    /**
     * Reads the whole attributes object from the current cursor row; columnName is ignored.
     */
    public LbsAttributes fromCursor(final Cursor cursor, final String columnName) {
        return LbsAttributes.fromCursor(cursor);
    }

    public void fillContentValues(final ContentValues contentValues,
                                  final String columnName,
                                  final LbsAttributes lbsAttributes) {
        // Merges every attribute column into contentValues, overwriting keys already present;
        // columnName is ignored.
        contentValues.putAll(lbsAttributes.toContentValues());
    }
}
