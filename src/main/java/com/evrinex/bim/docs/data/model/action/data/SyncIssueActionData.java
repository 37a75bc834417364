/*
 * Payload for syncing one issue: an issue type string, a container id, an issue id and three flags
 * for including activities, overriding local changes and saving the issue. create converts the
 * IssueType to its string. The get and is methods give the stored values the names the sync code
 * reads, such as isForceUpdate for overrideLocalChanges and isIncludeRelations for
 * includeActivities.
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
public abstract class SyncIssueActionData extends BaseActionData implements ActionData, Parcelable {

    /**
     * issueType must not be null, because its value string is read here. The container id is
     * serialized under "container_id".
     */
    public static SyncIssueActionData create(IssueType issueType, String containerId, String issueId,
                                             boolean includeActivities, boolean overrideLocalChanges,
                                             boolean saveIssue) {
        // All three flags are boolean, so reordering arguments still compiles; any change here
        // must match the AutoValue constructor's parameter order, which this call fills as
        // saveIssue, includeActivities, overrideLocalChanges.
        return new AutoValue_SyncIssueActionData(
                issueType.getValue(),
                containerId,
                issueId,
                saveIssue,
                includeActivities,
                overrideLocalChanges);
    }

    public static TypeAdapter<SyncIssueActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncIssueActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("include_activities")
    public abstract boolean includeActivities();

    @SerializedName("override_local_changes")
    public abstract boolean overrideLocalChanges();


    /**
     * The issue id is keyed issue_id, alongside container_id and the snake_case keys of the three
     * flags.
     */
    @SerializedName("issue_id")
    public abstract String issueId();

    public String getContainerId() {
        return containerId();
    }

    public String getIssueId() {
        return issueId();
    }

    public boolean isIncludeRelations() {
        return includeActivities();
    }

    public boolean isForceUpdate() {
        return overrideLocalChanges();
    }

    public boolean isSaveLocally() {
        return saveIssue();
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    @SerializedName("save_issue")
    public abstract boolean saveIssue();
}
