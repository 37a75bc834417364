/*
 * Names the project whose users are to be synced, as a Parcelable value that create builds and
 * toJsonString writes through the Gson from AppUtils.getGson().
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
public abstract class SyncProjectUsersActionData implements ActionData, Parcelable {

    public static SyncProjectUsersActionData create(String projectId) {
        return new AutoValue_SyncProjectUsersActionData(
                projectId
        );
    }

    public static TypeAdapter<SyncProjectUsersActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncProjectUsersActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    /**
     * Serialized under the key "project_id" and the only property, so equality and the JSON depend
     * on it alone.
     */
    @SerializedName("project_id")
    public abstract String getProjectId();
}
