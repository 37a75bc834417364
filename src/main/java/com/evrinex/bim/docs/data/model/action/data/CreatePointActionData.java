/*
 * Payload for creating a point issue around a PointEntity, serialized through the shared Gson from
 * AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Action data for creating a Point issue.
 */
@AutoValue
public abstract class CreatePointActionData extends BaseCreateIssueActionData<PointEntity>
        implements ActionData, Parcelable {

    public static CreatePointActionData create(PointEntity issue, String containerId) {
        // The first constructor argument is the issue type string read from the entity's kind, so
        // issue and its kind must be non-null; the container id and the entity follow.
        return new AutoValue_CreatePointActionData(issue.getKind().getValue(), containerId, issue);
    }

    public static TypeAdapter<CreatePointActionData> typeAdapter(Gson gson) {
        return new $AutoValue_CreatePointActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    /**
     * Narrows issue to PointEntity for the AutoValue subclass and its adapter.
     */
    @Override
    @SerializedName("issue")
    public abstract PointEntity issue();
}
