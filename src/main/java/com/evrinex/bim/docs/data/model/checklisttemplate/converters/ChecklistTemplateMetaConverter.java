/*
 * Maps a ChecklistTemplateMeta to and from a database row, handing both directions to the model's
 * own fromCursor and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateMeta;

public class ChecklistTemplateMetaConverter {

    public ChecklistTemplateMeta readMeta(Cursor cursor, String column) {
        return ChecklistTemplateMeta.fromCursor(cursor);
    }

    public void writeMeta(ContentValues cv, String column, ChecklistTemplateMeta meta) {
        // A null meta adds nothing and leaves cv unchanged.
        if (meta != null) {
            cv.putAll(meta.toContentValues());
        }
    }
}
