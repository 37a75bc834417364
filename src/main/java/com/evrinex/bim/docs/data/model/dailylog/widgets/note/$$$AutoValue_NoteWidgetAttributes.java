/*
 * Builds a NoteWidgetAttributes from one database cursor row, using the column names idx, title
 * and content.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.database.Cursor;

abstract class $$$AutoValue_NoteWidgetAttributes extends $$$$AutoValue_NoteWidgetAttributes {

    $$$AutoValue_NoteWidgetAttributes(
            int index, String title, String content) {
        super(index, title, content);
    }

    /**
     * Reads the attributes from the current cursor row; missing or null optional columns become null.
     */
    static AutoValue_NoteWidgetAttributes createFromCursor(Cursor cursor) {

        // The idx column is required: getColumnIndexOrThrow throws IllegalArgumentException when
        // it is absent. The cursor must already be on the wanted row.
        int indexIdx = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
        String title;
        String content;

        int columnIndex;

        columnIndex = cursor.getColumnIndex("title");
        // A column that is missing from the projection (-1) and a SQL NULL both give null.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            title = null;
        } else {
            title = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("content");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            content = null;
        } else {
            content = cursor.getString(columnIndex);
        }

        return new AutoValue_NoteWidgetAttributes(
            indexIdx,
            title,
            content);
    }
}
