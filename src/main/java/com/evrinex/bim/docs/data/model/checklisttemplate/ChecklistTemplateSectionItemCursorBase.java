/*
 * Builds a section item from a cursor row. Snake_case columns are mapped onto the value's
 * properties, and adapters handle the response type, the instructions and the attachment list. The
 * column names match what ChecklistTemplateSectionItemValuesBase writes.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemInstructionsAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemResponseTypeAdapter;

import java.util.List;

abstract class ChecklistTemplateSectionItemCursorBase extends ChecklistTemplateSectionItemBase {

    ChecklistTemplateSectionItemCursorBase(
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

    /**
     * id, item_id, item_version_id, number, idx, is_required and title are required:
     * getColumnIndexOrThrow throws IllegalArgumentException when any of them is missing from the
     * query. The three optional extra_ columns become null when absent or SQL NULL. Attachments
     * are read from "extra_template_attachments_ids" through CommaSeparatedListConverter.
     */
    public static AutoValue_ChecklistTemplateSectionItemEntity fromCursor(Cursor cursor) {
        SectionItemResponseTypeAdapter responseTypeReader = new SectionItemResponseTypeAdapter();
        SectionItemInstructionsAdapter instructionsReader = new SectionItemInstructionsAdapter();
        CommaSeparatedListConverter attachmentNamesReader = new CommaSeparatedListConverter();
        // is_required becomes true only for the stored integer 1. For extra_section_idx the
        // conditional mixes an int with null, so its type is Integer and the null branch stays
        // null instead of being unboxed.
        return new AutoValue_ChecklistTemplateSectionItemEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("item_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("item_version_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("number")),
                cursor.getInt(cursor.getColumnIndexOrThrow("idx")),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_required")) == 1,
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                responseTypeReader.readResponseType(cursor, "responseType"),
                ((cursor.getColumnIndex("extra_template_version_id") != -1 && !cursor.isNull(cursor.getColumnIndex("extra_template_version_id"))) ? cursor.getString(cursor.getColumnIndex("extra_template_version_id")) : null),
                ((cursor.getColumnIndex("extra_template_id") != -1 && !cursor.isNull(cursor.getColumnIndex("extra_template_id"))) ? cursor.getString(cursor.getColumnIndex("extra_template_id")) : null),
                instructionsReader.readSectionItemInstructions(cursor, "instructions"),
                ((cursor.getColumnIndex("extra_section_idx") != -1 && !cursor.isNull(cursor.getColumnIndex("extra_section_idx"))) ? cursor.getInt(cursor.getColumnIndex("extra_section_idx")) : null),
                attachmentNamesReader.readCommaSeparatedList(cursor, "extra_template_attachments_ids")
        );
    }

}
