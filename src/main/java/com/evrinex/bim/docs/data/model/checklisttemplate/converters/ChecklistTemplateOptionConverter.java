/*
 * Maps ChecklistTemplateAttributes to and from a database row by handing the work to the model's
 * fromCursor and toContentValues methods.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateAttributes;

public class ChecklistTemplateOptionConverter {

    public ChecklistTemplateAttributes readOption(Cursor cursor, String column) {
        return ChecklistTemplateAttributes.fromCursor(cursor);
    }

    public void writeOption(ContentValues cv, String column, ChecklistTemplateAttributes option) {
        // option must be non-null, and its values are merged into cv, overwriting same-named keys.
        cv.putAll(option.toContentValues());
    }
}
