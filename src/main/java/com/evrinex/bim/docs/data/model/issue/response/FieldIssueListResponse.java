/*
 * Immutable field-issue list response holding nullable pagination metadata, a required issue list
 * under the "data" name, and nullable included activities, exposed through the
 * FieldIssueListResponse2 accessors. equals, hashCode and toString all work on these three values.
 * Equality reads the other side through the accessors, so it holds against any
 * FieldIssueListResponse2 with matching values.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class FieldIssueListResponse extends FieldIssueListResponse2 {

    private final PaginationMetadata meta;
    private final List<FieldIssueEntity> issues;
    private final List<IssueIncludedActivity> included;

    /**
     * Only issues is required. The two nullable arguments are stored as given, with no copying or
     * defaulting.
     */
    FieldIssueListResponse(@Nullable PaginationMetadata meta, List<FieldIssueEntity> issues,
            @Nullable List<IssueIncludedActivity> included) {
        this.meta = meta;
        // Fails fast with "Null issues" for a null list, which lets equals and hashCode call
        // issues.equals and issues.hashCode directly.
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
    public List<FieldIssueEntity> getFieldIssues() {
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
        if (o instanceof FieldIssueListResponse2) {
            FieldIssueListResponse2 that = (FieldIssueListResponse2) o;
            // Each nullable field is compared null-safely: two nulls match, and a null against a
            // non-null value does not. The required issue list is compared directly.
            return (meta == null ? that.getPaginationMetadata() == null : meta.equals(that.getPaginationMetadata()))
                    && issues.equals(that.getFieldIssues())
                    && (included == null ? that.getIncluded() == null : included.equals(that.getIncluded()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example with null meta, an empty issue list (hash 1) and null included: h starts at
        // 1000003 and stays there after xor 0. Multiplying by 1000003 wraps to -721379959, and xor
        // 1 gives -721379960 before the final multiply and xor 0.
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
        return "FieldIssueListResponse{meta=" + meta + ", issues=" + issues + ", included=" + included + "}";
    }
}
