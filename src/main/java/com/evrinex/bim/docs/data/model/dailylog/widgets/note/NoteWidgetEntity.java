/*
 * Declares the note widget entity, which is stored in the daily_log_note table, reported as widget
 * type NOTE and carries NoteWidgetAttributes. It offers a factory from plain values, a Gson
 * adapter entry point, a cursor reader and a Builder that can swap the attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class NoteWidgetEntity extends BaseDailyLogWidgetEntity {

    @Override
    public DailyLogWidgetType getWidgetType() {
        return DailyLogWidgetType.NOTE;
    }

    @Override
    @SerializedName("attributes")
    public abstract NoteWidgetAttributes getAttributes();

    public abstract Builder toBuilder();

    public abstract static class Builder extends BaseDailyLogWidgetEntity.Builder<Builder, NoteWidgetAttributes> {

        public abstract NoteWidgetEntity build();

        public abstract NoteWidgetEntity.Builder setAttributes(NoteWidgetAttributes attributes);
    }

    public static NoteWidgetEntity create(String id,
                                          String containerId,
                                          String dailyLogId,
                                          NoteWidgetAttributes attributes,
                                          SyncStatus syncStatus,
                                          Integer syncCounter) {

        // The SyncStatus enum is stored as its getValue() string, so a null syncStatus throws
        // NullPointerException here, and a null id or null attributes throws in the constructor;
        // syncCounter may be null.
        return new AutoValue_NoteWidgetEntity(id, containerId, dailyLogId, syncStatus.getValue(), syncCounter, attributes);
    }

    public static TypeAdapter<NoteWidgetEntity> typeAdapter(Gson gson) {
        return new $AutoValue_NoteWidgetEntity.GsonTypeAdapter(gson);
    }

    @Override
    public String tableName() {
        return "daily_log_note";
    }

    public static NoteWidgetEntity fromCursor(Cursor cursor) {
        // Reads the cursor's current row, and the id column is required.
        return $$$AutoValue_NoteWidgetEntity.createFromCursor(cursor);
    }
}
