/*
 * Payload for syncing one checklist: a checklist id, a container id and a flag to ignore sections
 * and items, written as checklist_id, container_id and ignore_sections_items, and serialized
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
public abstract class SyncChecklistActionData implements ActionData, Parcelable {

    public static TypeAdapter<SyncChecklistActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistActionData.GsonTypeAdapter(gson);
    }

    public static SyncChecklistActionData create(String checklistId, String containerId, Boolean ignoreSectionsItems) {
        // ignoreSectionsItems arrives boxed but the property is a primitive boolean, so passing
        // null makes the unboxing throw a NullPointerException.
        return new AutoValue_SyncChecklistActionData(checklistId, containerId, ignoreSectionsItems);
    }

    @SerializedName("checklist_id")
    public abstract String checklistId();

    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("ignore_sections_items")
    public abstract boolean ignoreSectionsItems();

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
