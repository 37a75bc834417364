/*
 * Turns template metadata into ContentValues, using the same column names that fromCursor reads,
 * so a stored row reads back as an equal object.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistTemplateMeta extends $$$AutoValue_ChecklistTemplateMeta {

    $$AutoValue_ChecklistTemplateMeta(Integer totalItems, Integer totalSections) {
        super(totalItems, totalSections);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(2);
        // A null count is stored as a null value, and fromCursor reads it back as null.
        values.put("totalItems", getTotalItems());
        values.put("totalSections", getTotalSections());
        return values;
    }
}
