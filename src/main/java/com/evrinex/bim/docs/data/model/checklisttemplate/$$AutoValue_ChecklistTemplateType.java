/*
 * Turns a template type into ContentValues keyed by template_type_id and template_type_name, the
 * same columns that fromCursor reads.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistTemplateType extends $$$AutoValue_ChecklistTemplateType {

    $$AutoValue_ChecklistTemplateType(String id, String name) {
        super(id, name);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(2);
        // Null id or name values are put as nulls, and fromCursor maps them back to null.
        values.put("template_type_id", getId());
        values.put("template_type_name", getName());
        return values;
    }
}
