/*
 * Holds a required list of RFIs, optional pagination metadata and optional included activities.
 * The RFIs are exposed by getData under the JSON key data, and the activities by getIncludedItems.
 * Equality and hashing use all three fields through the RfiListResponse getters, so any
 * implementation with the same contents compares equal.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class RfiListResponseValue extends RfiListResponse {

    /**
     * A null rfis list throws NullPointerException with the message Null rfis, so getData never
     * returns null. An empty list is accepted, and the other two arguments may be null.
     */
    RfiListResponseValue(@Nullable PaginationMetadata meta,
                           List<RfiEntity> rfis,
                           @Nullable List<IssueIncludedActivity> included) {
        this.meta = meta;
        this.rfis = Objects.requireNonNull(rfis, "Null rfis");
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
    public List<RfiEntity> getData() {
        return rfis;
    }
    private final List<RfiEntity> rfis;

    @Nullable
    @Override
    public List<IssueIncludedActivity> getIncludedItems() {
        return included;
    }
    private final List<IssueIncludedActivity> included;


    @Override
    public String toString() {
        return "RfiListResponse{"
                + "meta=" + meta
                + ", rfis=" + rfis
                + ", included=" + included
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RfiListResponse) {
            RfiListResponse that = (RfiListResponse) obj;
            // The rfis list is compared without a null guard because construction forbids null.
            // Meta and included each match only null when null.
            return (this.meta == null ? that.getPaginationMetadata() == null : this.meta.equals(that.getPaginationMetadata()))
                    && (this.rfis.equals(that.getData()))
                    && (this.included == null ? that.getIncludedItems() == null : this.included.equals(that.getIncludedItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fold runs over meta, rfis and included, in that order, multiplying by 1000003 and
        // XOR-ing each. A null meta counts as 0, so h is 1000003 before the list hash is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= rfis.hashCode();
        h *= 1000003;
        h ^= (included == null) ? 0 : included.hashCode();
        return h;
    }
}
