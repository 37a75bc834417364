/*
 * Immutable metadata reply whose data wrapper is not marked nullable, so a null data value is
 * rejected when the value is built.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ModelMetadataResponse {
    public static TypeAdapter<ModelMetadataResponse> typeAdapter(Gson gson) {
        return new AutoValue_ModelMetadataResponse.GsonTypeAdapter(gson);
    }

    public abstract ModelMetadataResponseData getData();
}
