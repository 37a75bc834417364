/*
 * Payload for syncing one checklist template, holding a container id and a template id keyed
 * container_id and template_id; create stores them in that order, and toJsonString serializes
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
public abstract class SyncChecklistTemplateActionData implements ActionData, Parcelable {

    public static SyncChecklistTemplateActionData create(String containerId,
                                                         String templateId) {
        // Both arguments are strings, so only their position keeps the container id and the
        // template id apart.
        return new AutoValue_SyncChecklistTemplateActionData(containerId, templateId);
    }

    public static TypeAdapter<SyncChecklistTemplateActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistTemplateActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("template_id")
    public abstract String templateId();

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
