/*
 * Holds the status, progress and child nodes read from a JSON bubble response, with the Gson keys
 * set by the SerializedName annotations; any of the three may be absent and then comes back null.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class BubblesResponse {

    /**
     * Gson uses this adapter, taken from AutoValue_BubblesResponse, to read and write the three
     * fields.
     */
    public static TypeAdapter<BubblesResponse> typeAdapter(Gson gson) {
        return new AutoValue_BubblesResponse.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("status")
    public abstract String getStatus();

    @Nullable
    @SerializedName("progress")
    public abstract String getProgress();

    @Nullable
    @SerializedName("children")
    public abstract List<BubbleChild> getChildren();
}
