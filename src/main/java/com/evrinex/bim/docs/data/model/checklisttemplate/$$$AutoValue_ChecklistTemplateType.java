/*
 * Builds a template type from the current Cursor row, reading template_type_id and
 * template_type_name as strings. An absent column or SQL NULL leaves that field null instead of
 * failing.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistTemplateType extends $$$$AutoValue_ChecklistTemplateType {

    $$$AutoValue_ChecklistTemplateType(String id, String name) {
        super(id, name);
    }

    public static AutoValue_ChecklistTemplateType fromCursor(Cursor cursor) {
        String id = null;
        // getColumnIndex gives -1 when the column is absent, so the id stays null in that case.
        int index = cursor.getColumnIndex("template_type_id");
        if (index != -1 && !cursor.isNull(index)) {
            id = cursor.getString(index);
        }

        String name = null;
        // The index variable is reused for the name column, and the same absent or NULL check
        // applies.
        index = cursor.getColumnIndex("template_type_name");
        if (index != -1 && !cursor.isNull(index)) {
            name = cursor.getString(index);
        }
        return new AutoValue_ChecklistTemplateType(id, name);
    }
}
