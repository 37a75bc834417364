/*
 * Action payload pairing a container id with a project id, written as container_id and project_id;
 * create stores them in that order, and toJsonString serializes through the shared Gson from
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
public abstract class ProjectContainerActionData implements ActionData, Parcelable {

    public static ProjectContainerActionData create(String containerId, String projectId) {
        // Both values are strings, so the argument order is the only guard against mixing up the
        // container and project ids.
        return new AutoValue_ProjectContainerActionData(containerId, projectId);
    }

    public static TypeAdapter<ProjectContainerActionData> typeAdapter(Gson gson) {
        return new $AutoValue_ProjectContainerActionData.GsonTypeAdapter(gson);
    }
    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("project_id")
    public abstract String projectId();

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
