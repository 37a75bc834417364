package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.dailylog.adapter.NoteWidgetAttributesAdapter;

/**
 * AutoValue extension: com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity
 * <p>
 * This class supports inserting into a database.
 */
abstract class $$AutoValue_NoteWidgetEntity extends $$$AutoValue_NoteWidgetEntity {

    $$AutoValue_NoteWidgetEntity(
            String id,
            String containerId,
            String dailyLogId,
            String syncStatus,
            Integer syncCounter,
            NoteWidgetAttributes attributes) {
        super(id, containerId, dailyLogId, syncStatus, syncCounter, attributes);
    }

    @Override
    public ContentValues toContentValues() {
        // Keys must match createFromCursor; the attributes are written by the adapter under "attrs"
        // alongside the five plain columns.
        ContentValues values = new ContentValues(6);
        NoteWidgetAttributesAdapter attributesAdapter =
                new NoteWidgetAttributesAdapter();

        values.put("id", getId());

        values.put("extra_container_id", getContainerId());

        values.put("extra_daily_log_id", getDailyLogId());

        values.put("extra_sync_status", getSyncStatusValue());

        // A null counter is stored as SQL NULL, which reads back as null rather than 0.
        values.put("extra_sync_counter", getSyncCounter());

        attributesAdapter.writeToValues(
                values, "attrs", getAttributes());

        return values;
    }
}
