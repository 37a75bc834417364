/*
 * Holds one point, optional pagination metadata and optional included activities. The point is
 * exposed by getData and the activities by getIncludedItems, the names PointResponse declares.
 * Equality and hashing use all three fields through those getters, so any PointResponse with the
 * same contents compares equal.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class PointResponseValue extends PointResponse {

    /**
     * A null point throws NullPointerException with the message Null point, so getData never
     * returns null. Meta and included are kept as given.
     */
    PointResponseValue(@Nullable PaginationMetadata meta,
                       PointEntity point,
                       @Nullable List<IssueIncludedActivity> included) {
        this.meta = meta;
        this.point = Objects.requireNonNull(point, "Null point");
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
    public PointEntity getData() {
        return point;
    }
    private final PointEntity point;

    @Nullable
    @Override
    public List<IssueIncludedActivity> getIncludedItems() {
        return included;
    }
    private final List<IssueIncludedActivity> included;


    @Override
    public String toString() {
        return "PointResponse{"
            + "meta=" + meta
            + ", point=" + point
            + ", included=" + included
            + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PointResponse) {
            PointResponse that = (PointResponse) obj;
            // This compares through getData and getIncludedItems on the other side, which are the
            // same accessors this class overrides. A null meta or null included matches only null.
            return (this.meta == null ? that.getPaginationMetadata() == null : this.meta.equals(that.getPaginationMetadata()))
                && (this.point.equals(that.getData()))
                && (this.included == null ? that.getIncludedItems() == null : this.included.equals(that.getIncludedItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing, with null meta or
        // null included counting as 0. For example, if both are null, only the point's hash
        // changes h after 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= point.hashCode();
        h *= 1000003;
        h ^= (included == null) ? 0 : included.hashCode();
        return h;
    }
}
