/*
 * Holds one issue, optional pagination metadata and optional included activities in final fields
 * set once by the constructor, and returns them through the IssueResponse getters. Its equals and
 * hashCode use all three fields, so two responses carrying the same data compare equal and hash
 * alike. Its toString prints all three fields under the IssueResponse name.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class IssueResponseValue extends IssueResponse {

    /**
     * A null issue throws NullPointerException with the message Null issue when the object is
     * built, so getIssue never returns null. Meta and included are stored as given and may be
     * null.
     */
    IssueResponseValue(@Nullable PaginationMetadata meta,
                       IssueEntity issue,
                       @Nullable List<IssueIncludedActivity> included) {
        this.meta = meta;
        this.issue = Objects.requireNonNull(issue, "Null issue");
        this.included = included;
    }

    @Override
    @Nullable
    public PaginationMetadata getPaginationMetadata() {
        return meta;
    }

    private final PaginationMetadata meta;

    @SuppressWarnings("NullableProblems")
    @SerializedName("data")
    @Override
    public IssueEntity getIssue() {
        return issue;
    }
    private final IssueEntity issue;

    @Nullable
    @Override
    public List<IssueIncludedActivity> getIncluded() {
        return included;
    }

    private final List<IssueIncludedActivity> included;

    @Override
    public String toString() {
        return "IssueResponse{"
            + "meta=" + meta
            + ", issue=" + issue
            + ", included=" + included
            + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Reads the other side only through its getters, so this matches any IssueResponse with
        // equal fields, not just this class. A null meta or null included matches only null.
        if (obj instanceof IssueResponse) {
            IssueResponse that = (IssueResponse) obj;
            return (this.meta == null ? that.getPaginationMetadata() == null : this.meta.equals(that.getPaginationMetadata()))
                && this.issue.equals(that.getIssue())
                && (this.included == null ? that.getIncluded() == null : this.included.equals(that.getIncluded()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with a null
        // field counting as 0. For example, h starts at 1 and becomes 1000003, and a null meta
        // leaves it at 1000003. Overflow wraps silently in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= issue.hashCode();
        h *= 1000003;
        h ^= (included == null) ? 0 : included.hashCode();
        return h;
    }
}
