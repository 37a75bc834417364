/*
 * Maps a ChecklistTemplateTypeRaw to and from a database row by handing the work to its fromCursor
 * and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateTypeRaw;

public class ChecklistTemplateTypeRawConverter {

    public ChecklistTemplateTypeRaw readTypeRaw(Cursor cursor, String column) {
        return ChecklistTemplateTypeRaw.fromCursor(cursor);
    }

    public void writeTypeRaw(ContentValues cv, String column, ChecklistTemplateTypeRaw rawType) {
        // rawType must be non-null, since its toContentValues is called directly.
        cv.putAll(rawType.toContentValues());
    }
}
