/*
 * Turns an issue subtype into ContentValues under the five column names that createFromCursor
 * requires. Since that reader throws if any column is missing, none of them can be left out here.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;

/**
 * Auto-Value implementation for {@link IssueSubTypeEntity}.
 * This class implements toContentValues().
 *
 * @see IssueSubTypeEntity
 */
abstract class $$AutoValue_IssueSubTypeEntity extends $$$AutoValue_IssueSubTypeEntity {
    $$AutoValue_IssueSubTypeEntity(String identifier, String title, boolean active,
                                   int index, String issueTypeId) {
        super(identifier, title, active, index, issueTypeId);
    }


    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(5);
        values.put("id", getId());
        values.put("title", getTitle());
        // isActive is put as a boolean. The reader counts only an int value of 1 as true, so the
        // store must keep true as 1 for the flag to survive a round trip.
        values.put("is_active", isActive());
        // The order index is stored under order_index and read back into the index argument.
        values.put("order_index", getOrderIndex());
        values.put("issue_type_id", getIssueTypeId());
        return values;
    }
}
