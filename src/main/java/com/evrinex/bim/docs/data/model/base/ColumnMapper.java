package com.evrinex.bim.docs.data.model.base;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.util.AppUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stores a value of type T in one TEXT column as JSON (through the app's Gson, which knows the
 * AutoValue types). Subclasses name T in their declaration, e.g.
 * {@code class Holder extends ColumnMapper<LbsRelationships> {}}, and may override either hook for
 * a custom mapping. A NULL or absent column reads as null; nothing is written by default.
 */
public abstract class ColumnMapper<T> {

    private final Type mType;

    protected ColumnMapper() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0]
                : Object.class;
    }

    /**
     * Custom method to read properly the value of some DB column OR
     * to perform any custom mapping operation into POJO object
     *
     * @param cursor {@link Cursor} to the current entity being read
     * @param column name of the column to be read
     *
     * @return {@code Object} representing the value found on the DB
     */
    public T readColumn(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index == -1 || cursor.isNull(index)) {
            return null;
        }
        return AppUtils.getGson().fromJson(cursor.getString(index), mType);
    }

    /**
     * Custom method to properly write the value of some POJO object into the DB representation using
     * {@link ContentValues}
     *
     * @param cv {@link ContentValues} to represents a DB row/entity
     * @param column name of the column to be written into the {@link ContentValues}
     * @param value {@code Object} representing the value from the POJO object
     */
    public void writeColumn(ContentValues cv, String column, T value) {
        // Nothing by default: the schema has no column for the mapped
        // values (relationships, items, sections, createdFrom); they are stored elsewhere or not at all.
    }
}
