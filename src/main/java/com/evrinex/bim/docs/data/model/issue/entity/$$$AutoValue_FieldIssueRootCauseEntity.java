/*
 * Builds a field issue root-cause entity from the current Cursor row. It reads only an id column
 * and an attrs column, and FieldIssueMetadataConverter decodes attrs. The constructor passes both
 * values up.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.metadata.FieldIssueMetadataConverter;

/**
 * Auto-Value implementation for {@link FieldIssueRootCauseEntity}.
 * This class implements createFromCursor().
 *
 * @see FieldIssueRootCauseEntity
 */
abstract class $$$AutoValue_FieldIssueRootCauseEntity extends $$$$AutoValue_FieldIssueRootCauseEntity {
    $$$AutoValue_FieldIssueRootCauseEntity(String id, FieldIssueMetadataAttributes attributes) {
        super(id, attributes);
    }


    static AutoValue_FieldIssueRootCauseEntity createFromCursor(Cursor cursor) {
        FieldIssueMetadataConverter fieldIssueMetadataConverter =
                new FieldIssueMetadataConverter();
        // getColumnIndexOrThrow makes the id column required: a cursor without it throws
        // IllegalArgumentException. Optional columns elsewhere use a -1 check instead.
        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        // A new converter is made on each call. How the attrs cell is decoded, including when it
        // is NULL, is left to readAttributes.
        FieldIssueMetadataAttributes attributes = fieldIssueMetadataConverter.readAttributes(cursor, "attrs");
        return new AutoValue_FieldIssueRootCauseEntity(id, attributes);
    }
}
