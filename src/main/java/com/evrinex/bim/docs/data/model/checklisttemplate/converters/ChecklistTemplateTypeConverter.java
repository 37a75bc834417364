/*
 * Maps a ChecklistTemplateType to and from a database row, with ChecklistTemplateType itself
 * reading the cursor and building the values.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType;

public class ChecklistTemplateTypeConverter {

    public ChecklistTemplateType readType(Cursor cursor, String column) {
        return ChecklistTemplateType.fromCursor(cursor);
    }

    public void writeType(ContentValues cv, String column, ChecklistTemplateType type) {
        cv.putAll(type.toContentValues());
    }
}
