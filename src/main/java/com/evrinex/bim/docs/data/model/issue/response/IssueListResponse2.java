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
 * Represents Response for Multiple Issue requests
 */

@AutoValue
public abstract class IssueListResponse2 extends PaginatedResponse2 implements EntityListResponse<IssueEntity> {

    @Nullable
    public abstract List<IssueIncludedActivity> getIncluded();

    @SuppressWarnings("NullableProblems")
    @SerializedName("data")
    public abstract List<IssueEntity> getIssues();

    @Override
    public List<IssueIncludedActivity> getIncludedResources() {
        // May return null, since getIncluded is nullable.
        return getIncluded();
    }

    @Override
    public List<IssueEntity> getEntities() {
        return getIssues();
    }

    /**
     * Fixed to the issue permission set, separate from field issues.
     */
    @Override
    public IssueType getPermissionSet() {
        return IssueType.Issue;
    }

    /**
     * Gson uses this factory to build the generated adapter for this type.
     */
    public static TypeAdapter<IssueListResponse2> createTypeAdapter(Gson gson) {
        return new AutoValue_IssueListResponse.GsonTypeAdapter(gson);
    }

}
