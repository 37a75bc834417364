/*
 * Builds a field issue type entity from the current Cursor row. It reads a required id column and
 * an attrs column, which FieldIssueMetadataConverter decodes, and the constructor passes both
 * values up.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.metadata.FieldIssueMetadataConverter;

/**
 * Auto-Value implementation for {@link FieldIssueTypeEntity}.
 * This class implements createFromCursor().
 *
 * @see FieldIssueTypeEntity
 */
abstract class $$$AutoValue_FieldIssueTypeEntity extends $$$$AutoValue_FieldIssueTypeEntity {
    $$$AutoValue_FieldIssueTypeEntity(String id, FieldIssueMetadataAttributes attributes) {
        super(id, attributes);
    }


    static AutoValue_FieldIssueTypeEntity createFromCursor(Cursor cursor) {
        FieldIssueMetadataConverter fieldIssueMetadataConverter =
                new FieldIssueMetadataConverter();
        // If the cursor has no id column, this throws IllegalArgumentException instead of yielding
        // null.
        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        // The attrs column is read with the same converter method that the root-cause entity uses.
        FieldIssueMetadataAttributes attributes = fieldIssueMetadataConverter.readAttributes(cursor, "attrs");
        return new AutoValue_FieldIssueTypeEntity(id, attributes);
    }
}
