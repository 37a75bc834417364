package com.evrinex.bim.docs.data.model.issue.activities.values;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;

/**
 * Reads attachment attributes from a cursor and writes them into content values.
 */
public class AttachmentAttributesMapper {
    /**
     * Reads only the row the cursor is currently positioned on, so move the cursor before calling.
     */
    public IssueAttachmentAttributes read(Cursor cursor, String prefix) {
        return IssueAttachmentAttributes.fromCursor(cursor);
    }

    /**
     * The model must be non-null; putAll replaces any key already in contentValues that has the
     * same name.
     */
    public void write(ContentValues contentValues, String prefix, IssueAttachmentAttributes model) {
        contentValues.putAll(model.getContentValues());
    }
}
