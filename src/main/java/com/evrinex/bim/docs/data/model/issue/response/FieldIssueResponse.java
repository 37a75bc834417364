/*
 * Immutable field-issue detail response holding nullable pagination metadata, one required
 * FieldIssueEntity under the "data" name, and nullable included activities, exposed through the
 * FieldIssueResponse2 accessors. equals, hashCode and toString all work on these three values.
 * Equality reads the other side through its accessors, so it can hold against another
 * FieldIssueResponse2 with matching values.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/** Representation of field issue details response. */
abstract class FieldIssueResponse extends FieldIssueResponse2 {

    private final PaginationMetadata meta;
    private final FieldIssueEntity issue;
    private final List<IssueIncludedActivity> included;

    /**
     * Metadata and included activities may be null, but the issue itself must be present.
     */
    FieldIssueResponse(@Nullable PaginationMetadata meta, FieldIssueEntity issue,
            @Nullable List<IssueIncludedActivity> included) {
        this.meta = meta;
        // A null issue fails here with "Null issue". Because of this, equals and hashCode can
        // dereference it unchecked.
        Objects.requireNonNull(issue, "Null issue");
        this.issue = issue;
        this.included = included;
    }

    @Nullable
    @Override
    public PaginationMetadata getPaginationMetadata() {
        return meta;
    }

    @Override
    @SerializedName("data")
    public FieldIssueEntity getFieldIssue() {
        return issue;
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
        if (o instanceof FieldIssueResponse2) {
            FieldIssueResponse2 that = (FieldIssueResponse2) o;
            // Metadata and included activities are compared null-safely, so two responses that
            // both lack metadata still compare equal when the remaining fields match.
            return (meta == null ? that.getPaginationMetadata() == null : meta.equals(that.getPaginationMetadata()))
                    && issue.equals(that.getFieldIssue())
                    && (included == null ? that.getIncluded() == null : included.equals(that.getIncluded()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Field order matters: meta is mixed in first, then issue, then included. Each step is
        // separated by multiplication by 1000003, so swapping two field values generally changes
        // the hash. Null fields contribute 0.
        int h = 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= issue.hashCode();
        h *= 1000003;
        h ^= (included == null) ? 0 : included.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FieldIssueResponse{meta=" + meta + ", issue=" + issue + ", included=" + included + "}";
    }
}
