/*
 * Holds a required list of points, optional pagination metadata and optional included activities,
 * and returns them through the PointListResponse getters. The points are exposed by getPoints
 * under the JSON key data. Equality and hashing cover all three fields, so responses with equal
 * data are interchangeable as keys or set members.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class PointListResponseValue extends PointListResponse {

    /**
     * A null points list throws NullPointerException with the message Null points, so getPoints
     * never returns null. An empty list is accepted.
     */
    PointListResponseValue(@Nullable PaginationMetadata meta,
                           List<PointEntity> points,
                           @Nullable List<IssueIncludedActivity> included) {
        this.meta = meta;
        this.points = Objects.requireNonNull(points, "Null points");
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
    public List<PointEntity> getPoints() {
        return points;
    }
    private final List<PointEntity> points;

    @Nullable
    @Override
    public List<IssueIncludedActivity> getIncluded() {
        return included;
    }
    private final List<IssueIncludedActivity> included;


    @Override
    public String toString() {
        return "PointListResponse{"
                + "meta=" + meta
                + ", points=" + points
                + ", included=" + included
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PointListResponse) {
            PointListResponse that = (PointListResponse) obj;
            // Only points is compared without a null guard, because the constructor already rules
            // it out. Meta and included each match only null when null.
            return (this.meta == null ? that.getPaginationMetadata() == null : this.meta.equals(that.getPaginationMetadata()))
                    && (this.points.equals(that.getPoints()))
                    && (this.included == null ? that.getIncluded() == null : this.included.equals(that.getIncluded()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This is the same fold used by the other responses. For example, with no meta, h is
        // 1000003 before the points hash is mixed in and the result is multiplied again.
        int h = 1;
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= points.hashCode();
        h *= 1000003;
        h ^= (included == null) ? 0 : included.hashCode();
        return h;
    }
}
