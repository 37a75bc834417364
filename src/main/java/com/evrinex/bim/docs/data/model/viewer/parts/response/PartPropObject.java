/*
 * Immutable part entry that carries properties, with an integer id read from the objectid key, a
 * required name and an optional properties wrapper; Gson builds it through the adapter from
 * typeAdapter.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PartPropObject {
    public static TypeAdapter<PartPropObject> typeAdapter(Gson gson) {
        return new AutoValue_PartPropObject.GsonTypeAdapter(gson);
    }

    @SerializedName("objectid")
    public abstract Integer getObjectId();

    public abstract String getName();

    @Nullable
    public abstract JsonElementStringWrapper getProperties();
}
