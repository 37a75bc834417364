package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents Response for Single Issue requests
 */

@AutoValue
public abstract class IssueResponse extends PaginatedResponse2 implements EntityResponse<IssueEntity> {

    @Nullable
    public abstract List<IssueIncludedActivity> getIncluded();

    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "data")
    public abstract IssueEntity getIssue();

    @Override
    public List<IssueIncludedActivity> getIncludedResources() {
        // Passes the nullable included list through unchanged.
        return getIncluded();
    }

    @Override
    public IssueEntity getEntity() {
        return getIssue();
    }

    /**
     * Always reports the issue permission set.
     */
    @Override
    public IssueType getPermissionSet() {
        return IssueType.Issue;
    }

    /**
     * Gson uses this factory to build the generated adapter for this type.
     */
    public static TypeAdapter<IssueResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_IssueResponse.GsonTypeAdapter(gson);
    }

}
