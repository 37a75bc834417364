/*
 * Turns a raw template type into ContentValues, keyed by the same two column names that fromCursor
 * reads with getColumnIndexOrThrow.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistTemplateTypeRaw extends $$$AutoValue_ChecklistTemplateTypeRaw {

    $$AutoValue_ChecklistTemplateTypeRaw(Integer id, String name) {
        super(id, name);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(2);
        // id is stored as an Integer value, which matches the getInt call that reads it back.
        values.put("template_type_id", getId());
        values.put("template_type_name", getName());
        return values;
    }
}
