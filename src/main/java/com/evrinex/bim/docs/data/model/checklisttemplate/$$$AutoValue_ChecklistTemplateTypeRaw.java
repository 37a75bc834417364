/*
 * Builds a required-field template type from the current Cursor row, using the same two column
 * names as ChecklistTemplateType but reading the id as an int.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistTemplateTypeRaw extends $$$$AutoValue_ChecklistTemplateTypeRaw {

    $$$AutoValue_ChecklistTemplateTypeRaw(Integer id, String name) {
        super(id, name);
    }

    public static AutoValue_ChecklistTemplateTypeRaw fromCursor(Cursor cursor) {

        // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent, instead
        // of returning -1.
        Integer id = cursor.getInt(cursor.getColumnIndexOrThrow("template_type_id"));

        // A SQL NULL name reaches the constructor as null, which then throws NullPointerException.
        String name = cursor.getString(cursor.getColumnIndexOrThrow("template_type_name"));

        return new AutoValue_ChecklistTemplateTypeRaw(id, name);
    }
}
