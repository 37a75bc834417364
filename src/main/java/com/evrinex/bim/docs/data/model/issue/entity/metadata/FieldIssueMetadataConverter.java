package com.evrinex.bim.docs.data.model.issue.entity.metadata;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;

/**
 * Maps the attributes of an issue type or root cause onto the row's own columns; the prefix is not
 * used, the same as the other attribute adapters.
 */
public class FieldIssueMetadataConverter {

    /**
     * prefix is ignored, so the columns are read under their plain names.
     */
    public FieldIssueMetadataAttributes readAttributes(Cursor cursor, String prefix) {
        return FieldIssueMetadataAttributes.fromCursor(cursor);
    }

    public void writeAttributes(ContentValues values, String prefix,
                                FieldIssueMetadataAttributes attributes) {
        // A null attributes object leaves values as it is instead of writing nulls.
        if (attributes != null) {
            values.putAll(attributes.toContentValues());
        }
    }
}
