/*
 * Immutable AutoValue model for a parts-with-properties reply, read and written by Gson through
 * the adapter from typeAdapter; both the message and the data wrapper may be absent and then read
 * as null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ModelMetadataPartsPropsResponse {
    public static TypeAdapter<ModelMetadataPartsPropsResponse> typeAdapter(Gson gson) {
        return new AutoValue_ModelMetadataPartsPropsResponse.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String getMessage();

    @Nullable
    public abstract ModelMetadataPartsPropsResponseData getData();
}
