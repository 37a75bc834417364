package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents Response for Single field issue requests
 */

@AutoValue
public abstract class FieldIssueResponse2 extends PaginatedResponse2 implements EntityResponse<FieldIssueEntity> {

    @Nullable
    public abstract List<IssueIncludedActivity> getIncluded();

    @SuppressWarnings("NullableProblems")
    @SerializedName("data")
    public abstract FieldIssueEntity getFieldIssue();

    @Override
    public List<IssueIncludedActivity> getIncludedResources() {
        // Passes the nullable included list through unchanged.
        return getIncluded();
    }

    @Override
    public FieldIssueEntity getEntity() {
        return getFieldIssue();
    }

    /**
     * Fixed to the field issue permission set.
     */
    @Override
    public IssueType getPermissionSet() {
        return IssueType.FieldIssue;
    }

    /**
     * Gson uses this factory to build the generated adapter for this type.
     */
    public static TypeAdapter<FieldIssueResponse2> createTypeAdapter(Gson gson) {
        return new AutoValue_FieldIssueResponse.GsonTypeAdapter(gson);
    }

}
