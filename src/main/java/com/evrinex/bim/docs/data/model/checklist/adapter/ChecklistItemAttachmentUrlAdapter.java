package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;

/**
 * Moves a ChecklistItemAttachmentUrl between the current cursor row and ContentValues.
 */
public class ChecklistItemAttachmentUrlAdapter {

    public ChecklistItemAttachmentUrl readAttachmentUrl(Cursor cursor, String prefix) {
        return ChecklistItemAttachmentUrl.fromCursor(cursor);
    }

    public void writeAttachmentUrl(ContentValues values, String prefix,
                              ChecklistItemAttachmentUrl attachmentUrl) {
        // The URL must be non-null because it is dereferenced; its columns overwrite matching keys
        // already present in values.
        values.putAll(attachmentUrl.getContentValues());
    }
}
