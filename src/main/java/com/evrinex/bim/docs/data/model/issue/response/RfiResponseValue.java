/*
 * Holds one RFI and an optional list of included activities, and has no pagination metadata. These
 * are exposed by getData and getIncludedItems, and equality and hashing use both fields through
 * those getters.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class RfiResponseValue extends RfiResponse {

    /**
     * A null rfi throws NullPointerException with the message Null rfi, so getData never returns
     * null. The included list may be null.
     */
    RfiResponseValue(RfiEntity rfi,
                            @Nullable List<IssueIncludedActivity> included) {
        this.rfi = Objects.requireNonNull(rfi, "Null rfi");
        this.included = included;
    }

    @SuppressWarnings("NullableProblems")
    @SerializedName("data")
    @Override
    public RfiEntity getData() {
        return rfi;
    }

    private final RfiEntity rfi;

    @Nullable
    @Override
    public List<IssueIncludedActivity> getIncludedItems() {
        return included;
    }

    private final List<IssueIncludedActivity> included;

    @Override
    public String toString() {
        return "RfiResponse{"
                + "rfi=" + rfi
                + ", included=" + included
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RfiResponse) {
            RfiResponse that = (RfiResponse) obj;
            // The rfi is compared without a null check. A null included matches only a null
            // getIncludedItems on the other side.
            return (this.rfi.equals(that.getData()))
                    && (this.included == null ? that.getIncludedItems() == null : this.included.equals(that.getIncludedItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With two fields, h goes from 1 to 1000003, XORs in the rfi hash, is multiplied by
        // 1000003 again, and then XORs in the included hash, or 0 when it is null.
        int h = 1;
        h *= 1000003;
        h ^= rfi.hashCode();
        h *= 1000003;
        h ^= (included == null) ? 0 : included.hashCode();
        return h;
    }
}
