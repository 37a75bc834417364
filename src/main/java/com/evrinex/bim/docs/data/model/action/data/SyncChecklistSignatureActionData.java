/*
 * Payload for syncing checklist signatures: a container id, an instance id and a force-update
 * flag, keyed container_id, instanceId and forceUpdate, serialized through the shared Gson from
 * AppUtils.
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
public abstract class SyncChecklistSignatureActionData implements ActionData, Parcelable {

    public static SyncChecklistSignatureActionData create(String containerId,
                                                          String instanceId,
                                                          Boolean forceUpdate) {
        // Arguments follow the declared property order: container id, instance id, force flag.
        return new AutoValue_SyncChecklistSignatureActionData(containerId, instanceId, forceUpdate);
    }

    public static TypeAdapter<SyncChecklistSignatureActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistSignatureActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("instanceId")
    public abstract String instanceId();

    /**
     * forceUpdate stays a boxed Boolean, matching the parameter of create, whereas
     * SyncChecklistActionData unboxes its flag into a primitive.
     */
    @SerializedName("forceUpdate")
    public abstract Boolean forceUpdate();

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
