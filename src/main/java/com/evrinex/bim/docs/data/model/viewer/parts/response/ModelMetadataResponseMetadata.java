/*
 * Immutable name/value entry from the metadata list; both strings are required, so an entry that
 * lacks either one cannot be built as a value.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ModelMetadataResponseMetadata {
    public static TypeAdapter<ModelMetadataResponseMetadata> typeAdapter(Gson gson) {
        return new AutoValue_ModelMetadataResponseMetadata.GsonTypeAdapter(gson);
    }

    public abstract String getName();

    public abstract String getValue();
}
