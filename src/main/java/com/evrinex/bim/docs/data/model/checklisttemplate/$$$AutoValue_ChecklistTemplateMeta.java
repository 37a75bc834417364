/*
 * Adds construction of template metadata from the current row of an Android Cursor. A column that
 * is absent, or holds SQL NULL, becomes a null count instead of a number.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistTemplateMeta extends $$$$AutoValue_ChecklistTemplateMeta {

    $$$AutoValue_ChecklistTemplateMeta(Integer totalItems, Integer totalSections) {
        super(totalItems, totalSections);
    }

    public static AutoValue_ChecklistTemplateMeta fromCursor(Cursor cursor) {
        // getColumnIndex returns -1 for a column that is absent; checking it and isNull means
        // neither case reaches getInt.
        int index = cursor.getColumnIndex("totalItems");
        Integer totalItems = null;
        if (index != -1 && !cursor.isNull(index)) {
            totalItems = cursor.getInt(index);
        }
        // The index variable is reused for the second column; its value from the first lookup is
        // not needed any more.
        index = cursor.getColumnIndex("totalSections");
        Integer totalSections = null;
        if (index != -1 && !cursor.isNull(index)) {
            totalSections = cursor.getInt(index);
        }
        return new AutoValue_ChecklistTemplateMeta(totalItems, totalSections);
    }
}
