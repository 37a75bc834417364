package com.evrinex.bim.docs.data.model.base;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Both hooks do nothing by default: readColumn gives null and writeColumn leaves the ContentValues
 * as they are. Subclasses override only the columns that need custom mapping.
 */
public abstract class ColumnMapper {

    /**
     * Custom method to read properly the value of some DB column OR
     * to perform any custom mapping operation into POJO object
     *
     * @param cursor {@link Cursor} to the current entity being read
     * @param column name of the column to be read
     *
     * @return {@code Object} representing the value found on the DB
     */
    public Object readColumn(Cursor cursor, String column) {
        return null;
    }

    /**
     * Custom method to properly write the value of some POJO object into the DB representation using
     * {@link ContentValues}
     *
     * @param cv {@link ContentValues} to represents a DB row/entity
     * @param column name of the column to be written into the {@link ContentValues}
     * @param value {@code Object} representing the value from the POJO object
     */
    public void writeColumn(ContentValues cv, String column, Object value) {

    }
}
