/*
 * Immutable wrapper holding the top-level list of part objects, each of which may nest further
 * objects; the list is nullable, so a reply without it decodes to null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ModelMetadataPartsResponseData {
    public static TypeAdapter<ModelMetadataPartsResponseData> typeAdapter(Gson gson) {
        return new AutoValue_ModelMetadataPartsResponseData.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract List<PartObject> getObjects();
}
