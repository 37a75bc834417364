/*
 * Immutable AutoValue model for a parts reply that pairs an optional message with an optional data
 * wrapper holding the object tree; Gson builds it through the adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ModelMetadataPartsResponse {
    public static TypeAdapter<ModelMetadataPartsResponse> typeAdapter(Gson gson) {
        return new AutoValue_ModelMetadataPartsResponse.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String getMessage();

    @Nullable
    public abstract ModelMetadataPartsResponseData getData();
}
