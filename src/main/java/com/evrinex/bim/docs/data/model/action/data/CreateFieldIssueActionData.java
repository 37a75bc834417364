/*
 * Payload for creating a field issue around a FieldIssueEntity. create reads the issue type string
 * from the entity's kind and passes it first, before the container id and the entity itself, so
 * issue and its kind must be non-null. toJsonString uses AppUtils.getGsonWithNaming, where the
 * other create-issue payloads in this package use getGson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateFieldIssueActionData extends BaseCreateIssueActionData<FieldIssueEntity>
        implements ActionData, Parcelable {

    public static CreateFieldIssueActionData create(FieldIssueEntity issue, String containerId) {
        return new AutoValue_CreateFieldIssueActionData(issue.getKind().getValue(), containerId, issue);
    }

    public static TypeAdapter<CreateFieldIssueActionData> typeAdapter(Gson gson) {
        return new $AutoValue_CreateFieldIssueActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGsonWithNaming().toJson(this);
    }

    @Override
    @SerializedName("issue")
    public abstract FieldIssueEntity issue();

}
