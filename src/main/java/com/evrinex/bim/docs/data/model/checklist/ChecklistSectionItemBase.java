/*
 * Turns item attachment attributes into ContentValues for one row. The constructor forwards its
 * ten values to ChecklistItemAttachmentAttributesCursorMapper, and toContentValues writes each
 * under its column name.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;

import java.util.List;

/**
 * The row layer of the item attachment attributes: writes them into the columns of
 * checklist_item_attachment that {@link ChecklistItemAttachmentAttributesCursorMapper#fromCursor}
 * reads back.
 */
abstract class ChecklistSectionItemBase extends ChecklistItemAttachmentAttributesCursorMapper {

    ChecklistSectionItemBase(List<String> permittedAttributes, List<String> permittedActions, String instanceRevision,
                             String name, ChecklistItemAttachmentUrl url, String createdAt, String uploadStatus,
                             String createdBy, String updatedAt, String updatedBy) {
        super(permittedAttributes, permittedActions, instanceRevision, name, url, createdAt, uploadStatus, createdBy,
            updatedAt, updatedBy);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        CommaSeparatedListConverter listConverter = new CommaSeparatedListConverter();
        // Permission lists are stored as comma-separated text.
        listConverter.writeCommaSeparatedList(values, "permitted_attributes", getPermittedAttributes());
        listConverter.writeCommaSeparatedList(values, "permitted_actions", getPermittedActions());
        values.put("name", getName());
        // The url columns come from getUrns().getContentValues(), merged in whole. When there are
        // no urns, none of those columns is set.
        if (getUrns() != null) {
            values.putAll(getUrns().getContentValues());
        }
        values.put("created_at", getCreatedAt());
        values.put("created_by", getCreatedBy());
        values.put("updated_at", getUpdatedAt());
        // The updated_by column takes its value from getModifiedBy().
        values.put("updated_by", getModifiedBy());
        return values;
    }
}
