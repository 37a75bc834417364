/*
 * Reads an issue type from the current Cursor row. Five of its six columns are required through
 * getColumnIndexOrThrow. Only extra_issue_type is optional, and it gives null when the column is
 * absent or NULL. The values go in constructor order to AutoValue_IssueTypeEntity.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

/**
 * Auto-Value implementation for {@link IssueTypeEntity}.
 * This class implements createFromCursor().
 *
 * @see IssueTypeEntity
 */
abstract class $$$AutoValue_IssueTypeEntity extends $$$$AutoValue_IssueTypeEntity {
    $$$AutoValue_IssueTypeEntity(String identifier, String title, boolean active, int orderIndex,
                                 String description, String category) {
        super(identifier, title, active, orderIndex, description, category);
    }

    static AutoValue_IssueTypeEntity createFromCursor(Cursor cursor) {
        String identifier;
        String title;
        boolean active;
        int orderIndex;
        String description;
        String category;
        identifier = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        // is_active becomes true only when the stored int equals 1. Any other value, such as 0 or
        // 2, gives false.
        active = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1;
        orderIndex = cursor.getInt(cursor.getColumnIndexOrThrow("order_index"));
        // The description field comes from extra_issue_type, which is the same pairing
        // toContentValues writes. This is the one column here that may be missing without an
        // exception.
        int $cursorIndex$extra_issue_type = cursor.getColumnIndex("extra_issue_type");
        description = (($cursorIndex$extra_issue_type != -1 &&
                !cursor.isNull($cursorIndex$extra_issue_type))
                ? cursor.getString($cursorIndex$extra_issue_type) : null);
        // The category field comes from the required container_id column.
        category = cursor.getString(cursor.getColumnIndexOrThrow("container_id"));
        return new AutoValue_IssueTypeEntity(identifier, title, active, orderIndex,
                description, category);
    }
}
