/*
 * Holds a markup resource's urn and screen capture reference as an immutable AutoValue type with
 * Gson, Cursor, ContentValues and Parcel support; create builds one through the builder.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ResourceUrns implements Parcelable {
    public static ResourceUrns create(String urn, String screenCapture) {
        return builder().setUrn(urn).setScreenCapture(screenCapture).build();
    }

    public static ResourceUrnsBuilder builder() {
        return new $$$$AutoValue_ResourceUrns.Builder();
    }

    public static ResourceUrns fromCursor(Cursor cursor) {
        return $$$AutoValue_ResourceUrns.fromCursor(cursor);
    }

    public static TypeAdapter<ResourceUrns> typeAdapter(Gson gson) {
        return new $AutoValue_ResourceUrns.GsonTypeAdapter(gson);
    }

    /**
     * The JSON key is the lowercase screencapture, not the camelCase getter name.
     */
    @SerializedName("screencapture")
    public abstract String getScreenCapture();

    public abstract String getUrn();

    public abstract ContentValues toContentValues();

    public abstract static class ResourceUrnsBuilder {
        public abstract ResourceUrnsBuilder setUrn(String urn);

        public abstract ResourceUrnsBuilder setScreenCapture(String screenCapture);

        public abstract ResourceUrns build();
    }
}
