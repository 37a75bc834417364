/*
 * Payload for syncing checklist issue metadata, holding a container id and an instance id; create
 * stores them in that order and toJsonString serializes through the shared Gson from AppUtils.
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
public abstract class SyncChecklistIssueMetadataActionData implements ActionData, Parcelable {

    public static SyncChecklistIssueMetadataActionData create(String containerId, String instanceId) {
        return new AutoValue_SyncChecklistIssueMetadataActionData(containerId, instanceId);
    }

    public static TypeAdapter<SyncChecklistIssueMetadataActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistIssueMetadataActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    /**
     * This key is camelCase instanceId while the container key is snake_case container_id, so the
     * two follow different conventions in the same JSON object.
     */
    @SerializedName("instanceId")
    public abstract String instanceId();
}
