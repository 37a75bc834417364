/*
 * Abstract accessors for a resource's id, its type (serialized as "type") and an optional
 * free-form meta object.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public abstract class ResourceIdentifier {

    public abstract String getId();

    @SerializedName("type")
    public abstract String getType();

    @Nullable
    public abstract JsonObject getMeta();
}
