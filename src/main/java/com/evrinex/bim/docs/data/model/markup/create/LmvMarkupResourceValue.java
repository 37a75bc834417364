/*
 * Immutable type and data pair, built through create and read or written by Gson through the
 * adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One resource of a viewer markup: its type and, optionally, its data.
 */
@AutoValue
public abstract class LmvMarkupResourceValue {

    public static LmvMarkupResourceValue create(String type, String data) {
        return new AutoValue_LmvMarkupResource(type, data);
    }

    public static TypeAdapter<LmvMarkupResourceValue> typeAdapter(Gson gson) {
        return new AutoValue_LmvMarkupResource.GsonTypeAdapter(gson);
    }

    public abstract String getType();

    @Nullable
    public abstract String getData();
}
