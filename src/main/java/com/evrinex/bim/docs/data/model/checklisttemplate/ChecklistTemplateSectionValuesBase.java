/*
 * Writes a template section into seven ContentValues columns that mirror the cursor base.
 * sortIndex goes to "number", description to "instructions", position to "idx" and note to
 * "extra_template_version_id", and items go through ChecklistSectionItemListReference.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;

import java.util.List;

abstract class ChecklistTemplateSectionValuesBase extends ChecklistTemplateSectionCursorBase {

    ChecklistTemplateSectionValuesBase(
            String id,
            Integer sortIndex,
            String title,
            @Nullable String description,
            Integer position,
            @Nullable String note,
            @Nullable List<ChecklistTemplateSectionItemEntity> items) {
        super(id, sortIndex, title, description, position, note, items);
    }

    @Override
    public ContentValues toContentValues() {
        // Capacity 7 matches the seven columns below. A null description or note is put as null,
        // which the cursor base reads back as null.
        ContentValues values = new ContentValues(7);
        ColumnMapper<List<ChecklistTemplateSectionItemEntity>> itemsWriter = new ChecklistTemplateSectionEntity.ChecklistSectionItemListReference();
        values.put("id", getId());
        values.put("number", getSortIndex());
        values.put("title", getTitle());
        values.put("instructions", getDescription());
        values.put("idx", getPosition());
        values.put("extra_template_version_id", getNote());
        itemsWriter.writeColumn(values, "items", getItems());
        return values;
    }

}
