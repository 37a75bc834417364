/*
 * Payload for syncing the checklist list of one container: create wraps the id in the AutoValue
 * subclass, typeAdapter builds the Gson adapter from the given Gson, and toJsonString serializes
 * through the shared Gson from AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SyncChecklistListActionData implements ActionData, Parcelable {

    /**
     * The container id is serialized under "container_id".
     */
    public static SyncChecklistListActionData create(String containerId) {
        return new AutoValue_SyncChecklistListActionData(containerId);
    }

    /**
     * The adapter is created for the Gson passed in, not taken from AppUtils.
     */
    public static TypeAdapter<SyncChecklistListActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistListActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
