/*
 * Writes the assignee type's single integer into assignee_type_id, the column that
 * createFromCursor reads back.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistAssigneeType extends $$$AutoValue_ChecklistAssigneeType {

    $$AutoValue_ChecklistAssigneeType(
            Integer typeId) {
        super(typeId);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(1);
        values.put("assignee_type_id", getTypeId());
        return values;
    }

}
