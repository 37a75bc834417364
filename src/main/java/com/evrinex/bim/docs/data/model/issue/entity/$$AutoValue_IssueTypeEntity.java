/*
 * Turns an issue type into ContentValues under the six column names that createFromCursor reads.
 * The pairing of fields to columns matches that reader.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;

/**
 * Auto-Value implementation for {@link IssueTypeEntity}.
 * This class implements toContentValues().
 *
 * @see IssueTypeEntity
 */
abstract class $$AutoValue_IssueTypeEntity extends $$$AutoValue_IssueTypeEntity {
    $$AutoValue_IssueTypeEntity(String identifier, String title, boolean active, int orderIndex,
                                String description, String category) {
        super(identifier, title, active, orderIndex, description, category);
    }


    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(6);
        values.put("id", getId());
        values.put("title", getTitle());
        // The boolean flag is read back as true only when the stored int is 1.
        values.put("is_active", isActive());
        values.put("order_index", getOrderIndex());
        // description is stored under extra_issue_type and category under container_id, which are
        // the columns createFromCursor reads them from.
        values.put("extra_issue_type", getDescription());
        values.put("container_id", getCategory());
        return values;
    }
}
