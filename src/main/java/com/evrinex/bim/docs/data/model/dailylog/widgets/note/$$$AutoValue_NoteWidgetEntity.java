/*
 * Builds a NoteWidgetEntity from one database cursor row. The plain fields come from the id column
 * and the extra_-prefixed columns, and the attributes are read from the same cursor through
 * NoteWidgetAttributesAdapter under the name attrs. The result goes through the entity
 * constructor, which rejects a null id or null attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.adapter.NoteWidgetAttributesAdapter;

abstract class $$$AutoValue_NoteWidgetEntity extends $$$$AutoValue_NoteWidgetEntity {

    $$$AutoValue_NoteWidgetEntity(
            String id,
             String containerId,
             String dailyLogId,
             String syncStatus,
             Integer syncCounter,
             NoteWidgetAttributes attributes) {
        super(
                id,
                containerId,
                dailyLogId,
                syncStatus,
                syncCounter,
                attributes);
    }

    /**
     * Reads the entity from the current cursor row; missing or null optional columns become null.
     */
    static AutoValue_NoteWidgetEntity createFromCursor(Cursor cursor) {
        NoteWidgetAttributesAdapter attributesAdapter =
                new NoteWidgetAttributesAdapter();

        // id is required: getColumnIndexOrThrow throws IllegalArgumentException when the column is
        // absent, unlike the optional columns below, which fall back to null.
        String idIdx = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        String containerId;
        String dailyLogId;
        String syncStatus;
        Integer syncCounter;
        NoteWidgetAttributes attributes;

        int columnIndex;

        columnIndex = cursor.getColumnIndex("extra_container_id");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            containerId = null;
        } else {
            containerId = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("extra_daily_log_id");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            dailyLogId = null;
        } else {
            dailyLogId = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("extra_sync_status");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            syncStatus = null;
        } else {
            syncStatus = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("extra_sync_counter");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            syncCounter = null;
        } else {
            // getInt returns a primitive that is boxed here; only a missing column or a SQL NULL
            // leaves syncCounter null, so a stored 0 stays 0.
            syncCounter = cursor.getInt(columnIndex);
        }

        // The adapter gets the same cursor and the name attrs; if it returns null, the constructor
        // below throws NullPointerException "Null attrs".
        attributes = attributesAdapter.readFromCursor(cursor, "attrs");

        return new AutoValue_NoteWidgetEntity(
            idIdx,
            containerId,
            dailyLogId,
            syncStatus,
            syncCounter,
            attributes);
    }
}
