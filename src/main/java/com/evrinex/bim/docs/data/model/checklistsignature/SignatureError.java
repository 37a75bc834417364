/*
 * Immutable, Parcelable error for a signature, made of a title, a status and a numeric code. Gson
 * reads it from the JSON keys title, status and code through the TypeAdapter that typeAdapter
 * returns.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Signature error with its code, status and title.
 */
@AutoValue
public abstract class SignatureError implements Parcelable {

    public static TypeAdapter<SignatureError> typeAdapter(final Gson gson) {
        return new $AutoValue_SignatureError.GsonTypeAdapter(gson);
    }

    @com.google.gson.annotations.SerializedName("title")
    public abstract String getTitle();

    @com.google.gson.annotations.SerializedName("status")
    public abstract String getStatus();

    /**
     * Declared as an Integer rather than an int.
     */
    @com.google.gson.annotations.SerializedName("code")
    public abstract Integer getCode();
}
