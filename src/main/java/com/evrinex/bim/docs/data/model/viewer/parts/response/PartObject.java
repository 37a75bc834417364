/*
 * Immutable node of the part tree, with an integer id read from the objectid key, a required name
 * and an optional list of child nodes of the same type, so the tree can nest to any depth.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PartObject {
    public static TypeAdapter<PartObject> typeAdapter(Gson gson) {
        return new AutoValue_PartObject.GsonTypeAdapter(gson);
    }

    @SerializedName("objectid")
    public abstract Integer getObjectId();

    public abstract String getName();

    @Nullable
    public abstract List<PartObject> getObjects();
}
