/*
 * Describes a workflow state with an optional id, name, short title and title, as a Parcelable
 * value that can be read from a Cursor, written to ContentValues and converted to and from JSON.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class WorkflowState implements Parcelable {
    @SerializedName("id")
    @Nullable
    public abstract String getId();

    @SerializedName("name")
    @Nullable
    public abstract String getName();

    /**
     * This JSON key is snake case, while the other three keys equal their property names. The
     * adapter in $AutoValue_WorkflowState uses the same "short_title" key.
     */
    @SerializedName("short_title")
    @Nullable
    public abstract String getShortTitle();

    @SerializedName("title")
    @Nullable
    public abstract String getTitle();

    public static WorkflowState fromCursor(Cursor cursor) {
        return $$$AutoValue_WorkflowState.createFromCursor(cursor);
    }

    public abstract ContentValues toContentValues();

    public static TypeAdapter<WorkflowState> typeAdapter(Gson gson) {
        return new AutoValue_WorkflowState.GsonTypeAdapter(gson);
    }
}
