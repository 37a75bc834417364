package com.evrinex.bim.docs.data.model.issue.activities.values;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;

/**
 * Reads comment attributes from a cursor and writes them into content values.
 */
public class CommentAttributesMapper {
    /**
     * Reads only the row the cursor is currently positioned on, so move the cursor before calling.
     */
    public IssueCommentAttributes read(Cursor cursor, String prefix) {
        return IssueCommentAttributes.fromCursor(cursor);
    }

    /**
     * The model must be non-null; putAll replaces any key already in contentValues that has the
     * same name.
     */
    public void write(ContentValues contentValues, String prefix, IssueCommentAttributes model) {
        contentValues.putAll(model.getContentValues());
    }
}
