/*
 * Payload for creating a standard issue around an IssueEntity, serialized through the shared Gson
 * from AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateIssueActionData extends BaseCreateIssueActionData<IssueEntity>
        implements ActionData, Parcelable {

    public static CreateIssueActionData create(IssueEntity issue, String containerId) {
        // The issue type string comes from issue.getKind().getValue(), so a null issue or kind
        // throws before anything is built; the container id and the entity follow it.
        return new AutoValue_CreateIssueActionData(issue.getKind().getValue(), containerId, issue);
    }

    public static TypeAdapter<CreateIssueActionData> typeAdapter(Gson gson) {
        return new $AutoValue_CreateIssueActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    /**
     * Narrows issue to IssueEntity so the AutoValue subclass and its adapter work with that
     * concrete type.
     */
    @Override
    @SerializedName("issue")
    public abstract IssueEntity issue();
}
