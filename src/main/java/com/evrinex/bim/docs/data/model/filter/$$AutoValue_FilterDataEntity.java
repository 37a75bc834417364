/*
 * Turns a FilterDataEntity into ContentValues for a database write, the counterpart of the cursor
 * read in $$$AutoValue_FilterDataEntity.
 */
package com.evrinex.bim.docs.data.model.filter;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.filter.cursor.StringColumnHelper;

abstract class $$AutoValue_FilterDataEntity extends $$$AutoValue_FilterDataEntity {

    $$AutoValue_FilterDataEntity(
            String listTypeId,
            String typeId,
            String value,
            String urn) {
        super(listTypeId, typeId, value, urn);
    }

    /**
     * Writes all four columns. The keys match those read by createFromCursor, so a row survives a
     * round trip.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(4);
        StringColumnHelper stringColumnHelper = new StringColumnHelper();
        values.put(FilterDataEntity.COL_FILTER_LIST_TYPE_ID, getListTypeId());
        values.put(FilterDataEntity.COL_TYPE_ID, getTypeId());
        // A null value is stored as a null entry, which the cursor read maps back to null.
        values.put(FilterDataEntity.COL_VALUE, getValue());
        // The urn goes through StringColumnHelper.writeString instead of a direct put, mirroring
        // readString on the read side.
        stringColumnHelper.writeString(values, FilterDataEntity.COL_URN,
                getUrn());
        return values;
    }
}
