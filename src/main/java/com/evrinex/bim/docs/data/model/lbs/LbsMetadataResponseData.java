/*
 * Holds the data part of a metadata response: an id, its relationships and an optional
 * description, which Gson reads through the adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LbsMetadataResponseData {

    @Nullable public abstract String description();
    /**
     * Unlike description, id and relationships are not marked nullable, so AutoValue rejects null
     * for them when an instance is built.
     */
    public abstract String id();
    public abstract LbsRelationships relationships();

    /**
     * Getter-style alias that returns the same value as relationships().
     */
    public LbsRelationships getRelationships() {
        return relationships();
    }

    public static TypeAdapter<LbsMetadataResponseData> typeAdapter(final Gson gson) {
        return new AutoValue_LbsMetadataResponseData.GsonTypeAdapter(gson);
    }
}
