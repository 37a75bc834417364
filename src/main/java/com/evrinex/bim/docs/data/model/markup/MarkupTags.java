/*
 * Holds the two tag strings of a markup, resourceEmbed and starting_revision, as an immutable
 * AutoValue type with Gson, Cursor, ContentValues and Parcel support; changed copies come from
 * toBuilder.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MarkupTags implements Parcelable {

    public static MarkupTags create(String resourceEmbed, String startingRevision) {
        return new AutoValue_MarkupTags(resourceEmbed, startingRevision);
    }

    public static MarkupTags fromCursor(Cursor cursor) {
        return $$$AutoValue_MarkupTags.fromCursor(cursor);
    }

    public abstract MarkupTagsBuilder toBuilder();

    public abstract ContentValues toContentValues();

    public static TypeAdapter<MarkupTags> typeAdapter(Gson gson) {
        return new $AutoValue_MarkupTags.GsonTypeAdapter(gson);
    }

    /**
     * Its JSON key is the camelCase resourceEmbed, unlike the snake_case starting_revision below.
     */
    @Deprecated
    @Nullable
    @SerializedName("resourceEmbed")
    public abstract String getResourceEmbed();

    @Nullable
    @SerializedName("starting_revision")
    public abstract String getStartingRevision();

    public abstract static class MarkupTagsBuilder {
        public abstract MarkupTagsBuilder setStartingRevision(String value);

        public abstract MarkupTagsBuilder setResourceEmbed(String value);

        public abstract MarkupTags build();
    }

}
