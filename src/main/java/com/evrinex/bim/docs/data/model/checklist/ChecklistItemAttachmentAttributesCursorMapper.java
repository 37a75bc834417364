/*
 * Rebuilds attachment attributes from the current row of a database cursor. List and optional
 * string columns go through shared converters and an adapter. The name and created_at columns are
 * looked up with getColumnIndexOrThrow, so a projection that lacks either makes the call throw
 * IllegalArgumentException. The three audit columns fall back to null instead of failing. The
 * result is built with the generated AutoValue constructor in the order that constructor declares.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistItemAttachmentUrlAdapter;

import java.util.List;

abstract class ChecklistItemAttachmentAttributesCursorMapper extends AbstractChecklistItemAttachmentAttributes {

    ChecklistItemAttachmentAttributesCursorMapper(List<String> permittedAttributes, List<String> permittedActions, String instanceRevision, String name, ChecklistItemAttachmentUrl url, String createdAt, String uploadStatus, String createdBy, String updatedAt, String updatedBy) {
        super(permittedAttributes, permittedActions, instanceRevision, name, url, createdAt, uploadStatus, createdBy, updatedAt, updatedBy);
    }

    /**
     * Reads only the row the cursor is on; the caller must position it first, and the cursor is
     * neither moved nor closed here.
     */
    public static AutoValue_ChecklistItemAttachmentAttributes fromCursor(Cursor cursor) {
        CommaSeparatedListConverter commaSeparatedListConverter = new CommaSeparatedListConverter();
        StringColumnConverter stringColumnConverter = new StringColumnConverter();
        ChecklistItemAttachmentUrlAdapter checkListItemAttachmentUrlAdapter = new ChecklistItemAttachmentUrlAdapter();

        final List<String> permittedAttributes = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_attributes");
        final List<String> permittedActions = commaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_actions");
        final String instanceRevision = stringColumnConverter.readString(cursor, "instanceRevision");
        // A required column: if it is missing from the projection, getColumnIndexOrThrow throws
        // instead of returning -1.
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        final ChecklistItemAttachmentUrl url = checkListItemAttachmentUrlAdapter.readAttachmentUrl(cursor, "url");
        final String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
        final String uploadStatus = stringColumnConverter.readString(cursor, "uploadStatus");

        final String createdBy;
        // An index of -1 means the query did not select the column; either that or a SQL NULL
        // yields null, so queries without the audit columns still map.
        final int indexCreatedBy = cursor.getColumnIndex("created_by");
        if (indexCreatedBy == -1 || cursor.isNull(indexCreatedBy)) {
            createdBy = null;
        } else {
            createdBy = cursor.getString(indexCreatedBy);
        }
        final String updatedAt;
        // The same absent-or-NULL rule applies to updated_at.
        final int indexUpdatedAt = cursor.getColumnIndex("updated_at");
        if (indexUpdatedAt == -1 || cursor.isNull(indexUpdatedAt)) {
            updatedAt = null;
        } else {
            updatedAt = cursor.getString(indexUpdatedAt);
        }
        final String updatedBy;
        // The same absent-or-NULL rule applies to updated_by.
        final int indexUpdatedBy = cursor.getColumnIndex("updated_by");
        if (indexUpdatedBy == -1 || cursor.isNull(indexUpdatedBy)) {
            updatedBy = null;
        } else {
            updatedBy = cursor.getString(indexUpdatedBy);
        }

        return new AutoValue_ChecklistItemAttachmentAttributes(permittedAttributes, permittedActions, instanceRevision, name, url, createdAt, uploadStatus, createdBy, updatedAt, updatedBy);
    }
}
