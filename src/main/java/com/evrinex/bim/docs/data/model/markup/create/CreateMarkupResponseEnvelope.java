/*
 * Wraps one MarkupEntity that Gson reads through the AutoValue adapter returned by typeAdapter.
 * getData and toMarkupEntity are aliases that return the very object getMarkup holds.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the create and update markup calls: the markup under "data".
 */
@AutoValue
public abstract class CreateMarkupResponseEnvelope {

    public static TypeAdapter<CreateMarkupResponseEnvelope> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupResponse.GsonTypeAdapter(gson);
    }

    /**
     * The JSON key is data, although the accessor is named getMarkup.
     */
    @SerializedName("data")
    public abstract MarkupEntity getMarkup();

    public MarkupEntity getData() {
        return getMarkup();
    }

    public MarkupEntity toMarkupEntity() {
        return getMarkup();
    }
}
