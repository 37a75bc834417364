/*
 * Reads an attachment URL string from the current cursor row; the extra_url column is required and
 * throws IllegalArgumentException when absent, while a NULL cell is not checked.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistItemAttachmentUrl extends $$$$AutoValue_ChecklistItemAttachmentUrl {

    $$$AutoValue_ChecklistItemAttachmentUrl(
            String extraUrl) {
        super(extraUrl);
    }

    static AutoValue_ChecklistItemAttachmentUrl createFromCursor(Cursor cursor) {
        String __extraUrl = cursor.getString(cursor.getColumnIndexOrThrow("extra_url"));
        return new AutoValue_ChecklistItemAttachmentUrl(__extraUrl);
    }

}
