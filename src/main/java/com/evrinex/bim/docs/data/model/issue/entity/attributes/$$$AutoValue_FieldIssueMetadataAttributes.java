/*
 * Reads the key and title columns of the current cursor row into a metadata attribute value.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

abstract class $$$AutoValue_FieldIssueMetadataAttributes extends $$$$AutoValue_FieldIssueMetadataAttributes {
    $$$AutoValue_FieldIssueMetadataAttributes(
            String key,
            String title) {
        super(key, title);
    }
    
    /**
     * Extra code for reading from DB cursor.
     */
    static AutoValue_FieldIssueMetadataAttributes createFromCursor(Cursor cursor) {
        // Both columns are required: a missing key or title column throws IllegalArgumentException
        // instead of yielding null.
        String key1 = cursor.getString(cursor.getColumnIndexOrThrow("key"));
    
        String title1 = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    
        return new AutoValue_FieldIssueMetadataAttributes(
                key1,
                title1);
    }
}
