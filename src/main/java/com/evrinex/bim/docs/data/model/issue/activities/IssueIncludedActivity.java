/*
 * Represents one included resource from an activity response as its type, its id and an untyped
 * attributes JsonObject; getId and getAttributes are plain aliases for the serialized getters.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IssueIncludedActivity {

    public static TypeAdapter<IssueIncludedActivity> typeAdapter(Gson gson) {
        return new AutoValue_IssueIncludedActivity.GsonTypeAdapter(gson);
    }

    @SerializedName("type")
    public abstract String getType();

    @SerializedName("id")
    public abstract String getKey();

    /**
     * Nullable raw JsonObject, so resources without an attributes field still deserialize; this
     * class does not parse its contents.
     */
    @Nullable
    @SerializedName("attributes")
    public abstract com.google.gson.JsonObject getExtraData();

    /** The resource id (JSON "id"). */
    public String getId() {
        return getKey();
    }

    /** The resource attributes (JSON "attributes"). */
    @Nullable
    public com.google.gson.JsonObject getAttributes() {
        return getExtraData();
    }
}
