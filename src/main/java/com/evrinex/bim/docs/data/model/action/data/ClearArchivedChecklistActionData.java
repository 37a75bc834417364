/*
 * Action payload carrying one container id, written to JSON as container_id. create builds the
 * AutoValue subclass, typeAdapter gives Gson an adapter for this abstract type built from the Gson
 * passed in, and toJsonString serializes through the app-wide Gson from AppUtils.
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
public abstract class ClearArchivedChecklistActionData implements ActionData, Parcelable {

    @SerializedName("container_id")
    public abstract String containerId();

    public static ClearArchivedChecklistActionData create(String containerId) {
        return new AutoValue_ClearArchivedChecklistActionData(containerId);
    }

    public static TypeAdapter<ClearArchivedChecklistActionData> typeAdapter(Gson gson) {
        return new $AutoValue_ClearArchivedChecklistActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
