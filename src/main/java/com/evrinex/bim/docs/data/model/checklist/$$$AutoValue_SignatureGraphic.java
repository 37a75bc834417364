/*
 * Reads a signature graphic's type and content from the current cursor row. Either column may be
 * missing or NULL, and each then stays null without affecting the other, so a row with only
 * graphic_content set gives a null type.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_SignatureGraphic extends $$$$AutoValue_SignatureGraphic {

    $$$AutoValue_SignatureGraphic(
            String type,
            String content) {
        super(type, content);
    }

    static AutoValue_SignatureGraphic createFromCursor(Cursor cursor) {
        String __type = null;
        int typeIndex = cursor.getColumnIndex("graphic_type");
        if (typeIndex != -1 && !cursor.isNull(typeIndex)) {
            __type = cursor.getString(typeIndex);
        }
        String __content = null;
        int contentIndex = cursor.getColumnIndex("graphic_content");
        if (contentIndex != -1 && !cursor.isNull(contentIndex)) {
            __content = cursor.getString(contentIndex);
        }
        return new AutoValue_SignatureGraphic(__type, __content);
    }
}
