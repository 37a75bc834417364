/*
 * Reads the instructions from the current cursor row: instructions_id becomes the id field and
 * instructions becomes the data field. Each is left null on its own when its column is missing or
 * NULL.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_SectionItemInstructions extends $$$$AutoValue_SectionItemInstructions {

    $$$AutoValue_SectionItemInstructions(
            String id,
            String data) {
        super(id, data);
    }

    static AutoValue_SectionItemInstructions createFromCursor(Cursor cursor) {
        String __id = null;
        int idIndex = cursor.getColumnIndex("instructions_id");
        if (idIndex != -1 && !cursor.isNull(idIndex)) {
            __id = cursor.getString(idIndex);
        }
        String __data = null;
        int dataIndex = cursor.getColumnIndex("instructions");
        if (dataIndex != -1 && !cursor.isNull(dataIndex)) {
            __data = cursor.getString(dataIndex);
        }
        // The id goes first; both values are Strings, so a swap here would still compile.
        return new AutoValue_SectionItemInstructions(__id, __data);
    }

}
