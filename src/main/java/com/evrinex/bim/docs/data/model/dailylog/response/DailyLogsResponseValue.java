/*
 * Concrete value holder for DailyLogsResponse with three fields: optional pagination metadata, the
 * required list of daily logs and the optional included items. The constructor enforces only the
 * list as non-null. equals, hashCode and toString all treat a null field as its own value.
 * Equality reads the other side through its getters, so it works across any DailyLogsResponse
 * implementation.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class DailyLogsResponseValue extends DailyLogsResponse {
    /**
     * Backs getPaginationMetadata and may be null.
     */
    private final PaginationMetadata meta;
    private final List<DailyLogEntity> dailyLogs;
    private final List<IncludedItem> includedItems;

    /**
     * Stores both lists as given without copying, so later changes to the caller's lists show
     * through this object and alter its hash.
     */
    DailyLogsResponseValue(@Nullable PaginationMetadata meta, List<DailyLogEntity> dailyLogs,
            @Nullable List<IncludedItem> includedItems) {
        this.meta = meta;
        Objects.requireNonNull(dailyLogs, "Null dailyLogs");
        this.dailyLogs = dailyLogs;
        this.includedItems = includedItems;
    }

    @SerializedName("included")
    @Nullable
    @Override
    public List<IncludedItem> getIncludedItems() {
        return includedItems;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DailyLogsResponse) {
            DailyLogsResponse that = (DailyLogsResponse) o;
            // Each nullable field matches only when both sides are null or both are equal; the
            // logs use List.equals, so element order matters.
            return (meta == null ? that.getPaginationMetadata() == null : meta.equals(that.getPaginationMetadata()))
                    && dailyLogs.equals(that.getDailyLogs())
                    && (includedItems == null
                            ? that.getIncludedItems() == null
                            : includedItems.equals(that.getIncludedItems()));
        }
        return false;
    }

    @Nullable
    @Override
    public PaginationMetadata getPaginationMetadata() {
        return meta;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field adds 0; with meta and includedItems null and a logs hash L, h = ((1000003 *
        // 1000003) ^ L) * 1000003.
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= dailyLogs.hashCode();
        h *= 1000003;
        h ^= (includedItems == null) ? 0 : includedItems.hashCode();
        return h;
    }

    @SerializedName("data")
    @Override
    public List<DailyLogEntity> getDailyLogs() {
        return dailyLogs;
    }

    @Override
    public String toString() {
        // Prints the whole logs list, so output grows with the page size.
        return "DailyLogsResponse{meta=" + meta + ", dailyLogs=" + dailyLogs + ", includedItems=" + includedItems
                + "}";
    }
}
