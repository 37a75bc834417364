/*
 * Immutable wrapper around the list of parts with properties, built by Gson through typeAdapter; a
 * reply without the list gives null rather than an empty list, so callers must check for null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ModelMetadataPartsPropsResponseData {
    public static TypeAdapter<ModelMetadataPartsPropsResponseData> typeAdapter(Gson gson) {
        return new AutoValue_ModelMetadataPartsPropsResponseData.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract List<PartPropObject> getParts();
}
