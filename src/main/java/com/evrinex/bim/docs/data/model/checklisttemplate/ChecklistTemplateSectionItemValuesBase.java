/*
 * Writes a section item into thirteen ContentValues columns, the same set the cursor base reads,
 * so a rename on one side must be made on the other. Plain properties are put directly.
 * responseType, instructions and the attachment list go through the same adapter classes the
 * cursor side reads them with.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemInstructionsAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemResponseTypeAdapter;

import java.util.List;

abstract class ChecklistTemplateSectionItemValuesBase extends ChecklistTemplateSectionItemCursorBase {

    ChecklistTemplateSectionItemValuesBase(
            String id,
            String itemId,
            String itemVersionId,
            Integer number,
            Integer index,
            Boolean isRequired,
            String title,
            SectionItemResponseType responseType,
            @Nullable String templateVersionId,
            @Nullable String templateId,
            @Nullable List<SectionItemInstructions> instructions,
            @Nullable Integer sectionIndex,
            @Nullable List<String> attachmentsUrnList) {
        super(id, itemId, itemVersionId, number, index, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentsUrnList);
    }

    @Override
    public ContentValues toContentValues() {
        // Capacity 13 matches the thirteen columns written below.
        ContentValues values = new ContentValues(13);
        SectionItemResponseTypeAdapter responseTypeWriter = new SectionItemResponseTypeAdapter();
        SectionItemInstructionsAdapter instructionsWriter = new SectionItemInstructionsAdapter();
        CommaSeparatedListConverter attachmentNamesWriter = new CommaSeparatedListConverter();
        values.put("id", getId());
        values.put("item_id", getItemId());
        values.put("item_version_id", getItemVersionId());
        values.put("number", getNumber());
        values.put("idx", getIndex());
        // The Boolean is put directly, while the cursor side counts only the stored integer 1 as
        // true.
        values.put("is_required", getIsRequired());
        values.put("title", getTitle());
        responseTypeWriter.writeResponseType(values, "responseType", getResponseType());
        // The optional template ids and section index are put even when null, so an update writes
        // SQL NULL over any earlier value instead of leaving it in place.
        values.put("extra_template_version_id", getTemplateVersionId());
        values.put("extra_template_id", getTemplateId());
        instructionsWriter.writeSectionItemInstructions(values, "instructions", getInstructions());
        values.put("extra_section_idx", getSectionIndex());
        // The attachment list goes to "extra_template_attachments_ids" through
        // CommaSeparatedListConverter, the same converter the cursor base reads that column with.
        attachmentNamesWriter.writeCommaSeparatedList(values, "extra_template_attachments_ids", getAttachmentNames());
        return values;
    }

}
