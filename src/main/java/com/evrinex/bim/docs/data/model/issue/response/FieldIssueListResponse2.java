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
 * Represents Response for Multiple field issue requests
 */

@AutoValue
public abstract class FieldIssueListResponse2 extends PaginatedResponse2 implements EntityListResponse<FieldIssueEntity> {

    @Nullable
    public abstract List<IssueIncludedActivity> getIncluded();

    @SuppressWarnings("NullableProblems")
    @SerializedName("data")
    public abstract List<FieldIssueEntity> getFieldIssues();

    @Override
    public List<IssueIncludedActivity> getIncludedResources() {
        // Returns the same list as getIncluded, so it may be null.
        return getIncluded();
    }

    @Override
    public List<FieldIssueEntity> getEntities() {
        return getFieldIssues();
    }

    /**
     * Always reports the field issue permission set, whatever the list holds.
     */
    @Override
    public IssueType getPermissionSet() {
        return IssueType.FieldIssue;
    }

    /**
     * Gson uses this factory to build the generated adapter for this type.
     */
    public static TypeAdapter<FieldIssueListResponse2> createTypeAdapter(Gson gson) {
        return new AutoValue_FieldIssueListResponse.GsonTypeAdapter(gson);
    }

}
