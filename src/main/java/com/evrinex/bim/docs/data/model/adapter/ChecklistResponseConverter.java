package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;

/**
 * Empty converter for {@link ChecklistItemIssueCreateResponse2} columns: the value is never
 * persisted, reads give null and writes are ignored.
 */
public class ChecklistResponseConverter {

    @Nullable
    public ChecklistItemIssueCreateResponse2 readChecklistResponse(Cursor cursor,
                                                                   String columnName) {
        // This never reads the cursor, so the field is always null after loading.
        return null;
    }

    /**
     * Writing does nothing, so this response never reaches the database.
     */
    public void writeChecklistResponse(ContentValues values, String columnName,
                                       @Nullable ChecklistItemIssueCreateResponse2 value) {}
}
