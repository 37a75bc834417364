/*
 * Turns a field issue type entity into ContentValues for a database write. It puts the id directly
 * and lets FieldIssueMetadataConverter write the attrs entry, under the keys createFromCursor
 * reads.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.metadata.FieldIssueMetadataConverter;

/**
 * Auto-Value implementation for {@link FieldIssueTypeEntity}.
 * This class implements toContentValues().
 *
 * @see FieldIssueTypeEntity
 */
abstract class $$AutoValue_FieldIssueTypeEntity extends $$$AutoValue_FieldIssueTypeEntity {
    $$AutoValue_FieldIssueTypeEntity(String id, FieldIssueMetadataAttributes attributes) {
        super(id, attributes);
    }


    @Override
    public ContentValues toContentValues() {
        // The capacity of 2 covers the id and attrs entries.
        ContentValues values = new ContentValues(2);
        FieldIssueMetadataConverter fieldIssueMetadataConverter =
                new FieldIssueMetadataConverter();
        values.put("id", getId());
        // This is the same writeAttributes call the root-cause entity uses, so both store their
        // attributes the same way.
        fieldIssueMetadataConverter.writeAttributes(values, "attrs", getAttributes());
        return values;
    }
}
