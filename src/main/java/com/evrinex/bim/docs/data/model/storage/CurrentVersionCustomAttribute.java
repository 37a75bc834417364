/*
 * Holds one name/value pair from a file version's custom attributes, read from the JSON keys name
 * and value. create builds an instance, and typeAdapter supplies the
 * $AutoValue_CurrentVersionCustomAttribute adapter for Gson.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CurrentVersionCustomAttribute implements Parcelable {

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("value")
    public abstract String getValue();

    public static CurrentVersionCustomAttribute create(
            String name,
            String value) {
        return new AutoValue_CurrentVersionCustomAttribute(
                name,
                value);
    }

    public static TypeAdapter<CurrentVersionCustomAttribute> typeAdapter(Gson gson) {
        return new $AutoValue_CurrentVersionCustomAttribute.GsonTypeAdapter(gson);
    }
}
