/*
 * Immutable issue list response holding nullable pagination metadata, a required IssueEntity list
 * under the "data" name, and nullable included activities, exposed through the IssueListResponse2
 * accessors. equals and hashCode combine all three values. The other side is read through its
 * accessors, so equality extends to any IssueListResponse2 with matching values.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class IssueListResponse extends IssueListResponse2 {

    private final PaginationMetadata meta;
    private final List<IssueEntity> issues;
    private final List<IssueIncludedActivity> included;

    /**
     * Metadata and included activities are stored as given and may be null. Only the issue list is
     * validated.
     */
    IssueListResponse(@Nullable PaginationMetadata meta, List<IssueEntity> issues,
            @Nullable List<IssueIncludedActivity> included) {
        this.meta = meta;
        // Throws with "Null issues" when no list is passed. An empty list is accepted.
        Objects.requireNonNull(issues, "Null issues");
        this.issues = issues;
        this.included = included;
    }

    @Nullable
    @Override
    public PaginationMetadata getPaginationMetadata() {
        return meta;
    }

    @Override
    @SerializedName("data")
    public List<IssueEntity> getIssues() {
        return issues;
    }

    @Nullable
    @Override
    public List<IssueIncludedActivity> getIncluded() {
        return included;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Nullable fields are compared with a null check first, and the required issue list is
        // compared element by element through List.equals.
        if (o instanceof IssueListResponse2) {
            IssueListResponse2 that = (IssueListResponse2) o;
            return (meta == null ? that.getPaginationMetadata() == null : meta.equals(that.getPaginationMetadata()))
                    && issues.equals(that.getIssues())
                    && (included == null ? that.getIncluded() == null : included.equals(that.getIncluded()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Nulls contribute 0 at their position. The running value is multiplied by 1000003 between
        // fields, and int overflow wraps silently, so the result can be negative.
        int h = 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= issues.hashCode();
        h *= 1000003;
        h ^= (included == null) ? 0 : included.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "IssueListResponse{meta=" + meta + ", issues=" + issues + ", included=" + included + "}";
    }
}
