/*
 * Reads one checklist template section from a cursor row. Column names differ from property names:
 * "number" fills sortIndex, "instructions" fills description, "idx" fills position and
 * "extra_template_version_id" fills note. The values base writes the same pairs, so a rename must
 * be made on both sides.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;

import java.util.List;

abstract class ChecklistTemplateSectionCursorBase extends ChecklistTemplateSectionBase {

    ChecklistTemplateSectionCursorBase(
            String id,
            Integer sortIndex,
            String title,
            @Nullable String description,
            Integer position,
            @Nullable String note,
            @Nullable List<ChecklistTemplateSectionItemEntity> items) {
        super(id, sortIndex, title, description, position, note, items);
    }

    /**
     * id, number, title and idx are required and throw IllegalArgumentException when missing.
     * description and note become null when their column is absent or SQL NULL. Items are read
     * from the "items" column through ChecklistSectionItemListReference.
     */
    public static AutoValue_ChecklistTemplateSectionEntity fromCursor(Cursor cursor) {
        ColumnMapper<List<ChecklistTemplateSectionItemEntity>> itemsReader = new ChecklistTemplateSectionEntity.ChecklistSectionItemListReference();
        return new AutoValue_ChecklistTemplateSectionEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("number")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                ((cursor.getColumnIndex("instructions") != -1 && !cursor.isNull(cursor.getColumnIndex("instructions"))) ? cursor.getString(cursor.getColumnIndex("instructions")) : null),
                cursor.getInt(cursor.getColumnIndexOrThrow("idx")),
                ((cursor.getColumnIndex("extra_template_version_id") != -1 && !cursor.isNull(cursor.getColumnIndex("extra_template_version_id"))) ? cursor.getString(cursor.getColumnIndex("extra_template_version_id")) : null),
                (List<ChecklistTemplateSectionItemEntity>) itemsReader.readColumn(cursor, "items")
        );
    }

}
