/*
 * Writes attributes into ContentValues for a database insert or update. It uses the same column
 * names the cursor base reads, so a renamed column has to be changed in both classes together.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.checklisttemplate.converters.ChecklistTemplateTypeRawConverter;

import java.util.List;

abstract class ChecklistTemplateAttributesValuesBase extends ChecklistTemplateAttributesCursorBase {

    ChecklistTemplateAttributesValuesBase(
            String title,
            @Nullable String instructions,
            ChecklistTemplateTypeRaw templateTypeRaw,
            String versionId,
            @Nullable List<ChecklistTemplateSectionEntity> sections,
            @Nullable JsonElementStringWrapper signatures,
            Boolean allowSectionAssignee) {
        super(title, instructions, templateTypeRaw, versionId, sections, signatures, allowSectionAssignee);
    }

    @Override
    public ContentValues toContentValues() {
        // Initial capacity 7 matches the seven columns put below. The three converters handle the
        // columns that are not plain strings or booleans.
        ContentValues values = new ContentValues(7);
        ChecklistTemplateTypeRawConverter checklistTemplateTypeRawWriter = new ChecklistTemplateTypeRawConverter();
        ColumnMapper<List<ChecklistTemplateSectionEntity>> sectionsWriter = new ChecklistTemplateAttributes.ChecklistTemplateSectionListTypeToken();
        JsonWrapperConverter signaturesWriter = new JsonWrapperConverter();
        values.put("title", getTitle());
        // A null instructions value is put as null, which the cursor base reads back as null.
        values.put("instructions", getInstructions());
        checklistTemplateTypeRawWriter.writeTypeRaw(values, "checklistTemplateTypeRaw", getTemplateTypeRaw());
        values.put("template_version_id", getVersionId());
        sectionsWriter.writeColumn(values, "sections", getSections());
        signaturesWriter.writeJsonWrapper(values, "template_signatures", getSignatures());
        // The Boolean is put as it is, while the cursor side treats only the stored integer 1 as
        // true.
        values.put("allow_section_assignee", getAllowSectionAssignee());
        return values;
    }

}
