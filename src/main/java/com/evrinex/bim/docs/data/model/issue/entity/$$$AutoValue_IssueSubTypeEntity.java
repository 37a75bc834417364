/*
 * Reads an issue subtype from the current Cursor row. Each of its five columns is looked up with
 * getColumnIndexOrThrow, so a cursor missing any of them throws IllegalArgumentException. The
 * values go straight to the AutoValue_IssueSubTypeEntity constructor.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

/**
 * Auto-Value implementation for {@link IssueSubTypeEntity}.
 * This class implements createFromCursor().
 *
 * @see IssueSubTypeEntity
 */
abstract class $$$AutoValue_IssueSubTypeEntity extends $$$$AutoValue_IssueSubTypeEntity {
    $$$AutoValue_IssueSubTypeEntity(String identifier, String title, boolean active,
                                    int index, String issueTypeId) {
        super(identifier, title, active, index, issueTypeId);
    }


    static AutoValue_IssueSubTypeEntity createFromCursor(Cursor cursor) {
        String identifier;
        String title;
        boolean active;
        int index;
        String issueTypeId;
        // The id column fills the identifier field.
        identifier = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        // Only a stored 1 counts as true. A stored 0, 2 or -1 all give false.
        active = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1;
        // The order_index column supplies the index argument.
        index = cursor.getInt(cursor.getColumnIndexOrThrow("order_index"));
        // issue_type_id is written back under the same name by toContentValues in
        // $$AutoValue_IssueSubTypeEntity.
        issueTypeId = cursor.getString(cursor.getColumnIndexOrThrow("issue_type_id"));
        return new AutoValue_IssueSubTypeEntity(identifier, title, active, index, issueTypeId);
    }
}
