/*
 * Gson-readable value type that wraps a single NoteWidgetEntity returned by getData and read
 * through the generated adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DailyLogNoteResponse {

    public static TypeAdapter<DailyLogNoteResponse> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogNoteResponse.GsonTypeAdapter(gson);
    }

    public abstract NoteWidgetEntity getData();
}
