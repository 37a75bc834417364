/*
 * Immutable metadata payload made of a version string and a list of name/value entries; neither is
 * marked nullable, so both must be present for the value to be built.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ModelMetadataResponseData {
    public static TypeAdapter<ModelMetadataResponseData> typeAdapter(Gson gson) {
        return new AutoValue_ModelMetadataResponseData.GsonTypeAdapter(gson);
    }

    public abstract String getVersion();

    public abstract List<ModelMetadataResponseMetadata> getMetadataList();
}
