package com.evrinex.bim.docs.data.model.issue.activities.values;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes;

/**
 * Reads change set attributes from a cursor and writes them into content values.
 */
public class LinkAttributesMapper {
    /**
     * Reads only the row the cursor is currently positioned on, so move the cursor before calling.
     */
    public IssueChangeSetAttributes read(Cursor cursor, String prefix) {
        return IssueChangeSetAttributes.fromCursor(cursor);
    }

    /**
     * The model must be non-null; putAll replaces any key already in contentValues that has the
     * same name.
     */
    public void write(ContentValues contentValues, String prefix, IssueChangeSetAttributes model) {
        contentValues.putAll(model.getContentValues());
    }
}
