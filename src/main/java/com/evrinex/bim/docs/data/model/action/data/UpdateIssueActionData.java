/*
 * Holds an issue update's issue type (stored as its string value), an issue value and a container
 * id; create converts the IssueType with getValue, so a null issueType throws a
 * NullPointerException there.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UpdateIssueActionData extends BaseActionData implements ActionData, Parcelable {

    public static UpdateIssueActionData create(IssueType issueType, String issueId, String containerId) {
        return new AutoValue_UpdateIssueActionData(issueType.getValue(), issueId, containerId);
    }

    public static TypeAdapter<UpdateIssueActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateIssueActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    public abstract String getIssueId();

    /** The stored "issue" value is the issue request's JSON (see ActionFactory.updateIssue). */
    public String getRequestJson() {
        return getIssueId();
    }

    @SerializedName("container_id")
    public abstract String getContainerId();
}
