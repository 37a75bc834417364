/*
 * Holds the two strings of a checklist update, an id and a container id, and offers each under
 * both a getter name and a bare name.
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
public abstract class UpdateChecklistActionData implements ActionData, Parcelable {

    public static UpdateChecklistActionData create(String id, String containerId) {
        return new AutoValue_UpdateChecklistActionData(id, containerId);
    }

    public static TypeAdapter<UpdateChecklistActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateChecklistActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    public abstract String getId();

    @SerializedName("container_id")
    public abstract String getContainerId();

    /* The names the checklist sync reads; the id slot carries the edit request's JSON. */
    public String id() {
        return getId();
    }

    /**
     * Like id() above, this is a concrete alias rather than an AutoValue property, so it changes
     * neither equals, hashCode nor the JSON.
     */
    public String containerId() {
        return getContainerId();
    }
}
