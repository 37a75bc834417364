/*
 * Action payload holding a single container id under the JSON key container_id; create builds the
 * AutoValue subclass, typeAdapter supplies a Gson adapter tied to the given Gson, and toJsonString
 * serializes through the shared Gson from AppUtils.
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
public abstract class ContainerActionData implements ActionData, Parcelable {

    public static ContainerActionData create(String containerId) {
        return new AutoValue_ContainerActionData(containerId);
    }

    public static TypeAdapter<ContainerActionData> typeAdapter(Gson gson) {
        return new $AutoValue_ContainerActionData.GsonTypeAdapter(gson);
    }
    @SerializedName("container_id")
    public abstract String containerId();

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
