/*
 * Builds attributes from a database cursor row, reading the same column names that
 * ChecklistTemplateAttributesValuesBase writes. Plain columns are read directly, while the
 * template type, sections and signatures each go through their own converter.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateTypeRawConverter;

import java.util.List;

abstract class ChecklistTemplateAttributesCursorBase extends ChecklistTemplateAttributesBase {

    ChecklistTemplateAttributesCursorBase(
            String title,
            @Nullable String instructions,
            ChecklistTemplateTypeRaw templateTypeRaw,
            String versionId,
            @Nullable List<ChecklistTemplateSectionEntity> sections,
            @Nullable JsonElementStringWrapper signatures,
            @Nullable Boolean allowSectionAssignee) {
        super(title, instructions, templateTypeRaw, versionId, sections, signatures, allowSectionAssignee);
    }

    /**
     * The cursor must already be positioned on a row. "title", "template_version_id" and
     * "allow_section_assignee" are required: getColumnIndexOrThrow throws IllegalArgumentException
     * if the query did not select them. "instructions" is optional and becomes null both when the
     * column is absent (index -1) and when its value is SQL NULL.
     */
    public static AutoValue_ChecklistTemplateAttributes fromCursor(Cursor cursor) {
        ChecklistTemplateTypeRawConverter checklistTemplateTypeRawReader = new ChecklistTemplateTypeRawConverter();
        ColumnMapper<List<ChecklistTemplateSectionEntity>> sectionsReader = new ChecklistTemplateAttributes.ChecklistTemplateSectionListTypeToken();
        JsonWrapperConverter signaturesReader = new JsonWrapperConverter();
        // allowSectionAssignee is true only for the stored integer 1; 0, or any other number such
        // as 2, gives false.
        return new AutoValue_ChecklistTemplateAttributes(
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                ((cursor.getColumnIndex("instructions") != -1 && !cursor.isNull(cursor.getColumnIndex("instructions"))) ? cursor.getString(cursor.getColumnIndex("instructions")) : null),
                checklistTemplateTypeRawReader.readTypeRaw(cursor, "checklistTemplateTypeRaw"),
                cursor.getString(cursor.getColumnIndexOrThrow("template_version_id")),
                (List<ChecklistTemplateSectionEntity>) sectionsReader.readColumn(cursor, "sections"),
                signaturesReader.readJsonWrapper(cursor, "template_signatures"),
                cursor.getInt(cursor.getColumnIndexOrThrow("allow_section_assignee")) == 1
        );
    }

}
