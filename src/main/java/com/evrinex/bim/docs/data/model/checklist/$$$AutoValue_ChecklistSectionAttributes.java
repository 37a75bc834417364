/*
 * Builds section attributes from the current cursor row, reading eight values in constructor
 * order. The permission lists, revision and assignees go through converters created per call,
 * while urn, sort order, title and status are required columns read directly. The constructor only
 * forwards its arguments.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;

import java.util.List;

abstract class $$$AutoValue_ChecklistSectionAttributes extends $$$$AutoValue_ChecklistSectionAttributes {

    $$$AutoValue_ChecklistSectionAttributes(
            List<String> permittedAttributes,
            List<String> permittedActions,
            String instanceRevision,
            String urn,
            Integer sortOrder,
            String title,
            String status,
            List<ChecklistAssignee> assignees) {
        super(permittedAttributes, permittedActions, instanceRevision, urn, sortOrder, title, status, assignees);
    }

    static AutoValue_ChecklistSectionAttributes createFromCursor(Cursor cursor) {
        CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
        StringColumnConverter stringColumnConverter = new StringColumnConverter();
        ChecklistAssigneeAdapter checklistAssigneeAdapter = new ChecklistAssigneeAdapter();
        List<String> __permittedAttributes = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
        List<String> __permittedActions = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_actions");
        String __instanceRevision = stringColumnConverter.readString(cursor, "instanceRevision");
        String __urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
        // Sort order comes from the idx column; a cursor without it throws from
        // getColumnIndexOrThrow, and the int is boxed without a NULL check.
        Integer __sortOrder = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
        String __title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        // Status is kept as a raw String here, unlike the checklist-level status, which goes
        // through an adapter.
        String __status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
        List<ChecklistAssignee> __assignees = checklistAssigneeAdapter.readAssignees(cursor, "assignees");
        // Argument order must match the constructor; title and status are both Strings, so a swap
        // would compile unnoticed.
        return new AutoValue_ChecklistSectionAttributes(__permittedAttributes, __permittedActions, __instanceRevision, __urn, __sortOrder, __title, __status, __assignees);
    }

}
