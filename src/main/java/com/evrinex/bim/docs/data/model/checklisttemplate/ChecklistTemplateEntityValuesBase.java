/*
 * Writes a checklist template entity into three ContentValues columns, "id", "attrs" and "meta",
 * using the same names the cursor base reads back.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateMetaConverter;
import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateOptionConverter;

abstract class ChecklistTemplateEntityValuesBase extends ChecklistTemplateEntityCursorBase {

    ChecklistTemplateEntityValuesBase(
            String id,
            ChecklistTemplateAttributes attributes,
            @Nullable ChecklistTemplateMeta meta) {
        super(id, attributes, meta);
    }

    @Override
    public ContentValues toContentValues() {
        // Capacity 3 matches the three columns. The two converters fill "attrs" and "meta", so how
        // those values are encoded is decided in the converters, not here.
        ContentValues values = new ContentValues(3);
        ChecklistTemplateOptionConverter checklistTemplateAttributesWriter = new ChecklistTemplateOptionConverter();
        ChecklistTemplateMetaConverter checklistTemplateMetaWriter = new ChecklistTemplateMetaConverter();
        values.put("id", getId());
        checklistTemplateAttributesWriter.writeOption(values, "attrs", getAttributes());
        checklistTemplateMetaWriter.writeMeta(values, "meta", getMeta());
        return values;
    }

}
