/*
 * Payload for syncing the template list of one container, carrying only the container id under
 * container_id. create wraps it in the AutoValue subclass, typeAdapter builds a Gson adapter from
 * the given Gson, and toJsonString serializes through the shared Gson from AppUtils.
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
public abstract class SyncChecklistTemplateListActionData implements ActionData, Parcelable {

    public static SyncChecklistTemplateListActionData create(String containerId) {
        return new AutoValue_SyncChecklistTemplateListActionData(containerId);
    }

    public static TypeAdapter<SyncChecklistTemplateListActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistTemplateListActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
