/*
 * Reads a checklist template entity from a cursor row. The id column is read directly, the
 * attributes come from the "attrs" column through ChecklistTemplateOptionConverter, and meta comes
 * from the "meta" column through ChecklistTemplateMetaConverter.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateMetaConverter;
import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateOptionConverter;

abstract class ChecklistTemplateEntityCursorBase extends ChecklistTemplateEntityBase {

    ChecklistTemplateEntityCursorBase(
            String id,
            ChecklistTemplateAttributes attributes,
            @Nullable ChecklistTemplateMeta meta) {
        super(id, attributes, meta);
    }

    public static AutoValue_ChecklistTemplateEntity fromCursor(Cursor cursor) {
        ChecklistTemplateOptionConverter checklistTemplateAttributesReader = new ChecklistTemplateOptionConverter();
        ChecklistTemplateMetaConverter checklistTemplateMetaReader = new ChecklistTemplateMetaConverter();
        // The "id" column is required; getColumnIndexOrThrow throws IllegalArgumentException when
        // the query did not select it.
        return new AutoValue_ChecklistTemplateEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                checklistTemplateAttributesReader.readOption(cursor, "attrs"),
                checklistTemplateMetaReader.readMeta(cursor, "meta")
        );
    }

}
