/*
 * Declares the note attribute value type: an optional content string on top of the base
 * attributes, a Builder that can change only content, and entry points for a Gson adapter and for
 * reading a cursor row.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NoteWidgetAttributes extends BaseWidgetAttributes {

    @Nullable
    public abstract String getContent();

    public static TypeAdapter<NoteWidgetAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_NoteWidgetAttributes.GsonTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract NoteWidgetAttributes build();

        public abstract Builder setContent(String content);
    }

    /**
     * Delegates to the cursor reader, which requires an idx column.
     */
    public static NoteWidgetAttributes fromCursor(Cursor cursor) {
        return $$$AutoValue_NoteWidgetAttributes.createFromCursor(cursor);
    }
}
