/*
 * Immutable page descriptor decoded by Moshi from limit, offset and totalResults, with equality,
 * hashing and a string form based on all three fields.
 */
package com.evrinex.rfi.model;

import com.squareup.moshi.Json;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaginationV2 {

    private final int limit;
    private final int offset;
    private final int totalResults;

    public PaginationV2(@Json(name = "limit") int limit, @Json(name = "offset") int offset,
                        @Json(name = "totalResults") int totalResults) {
        this.limit = limit;
        this.offset = offset;
        this.totalResults = totalResults;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getTotalResults() {
        return totalResults;
    }

    /**
     * A further page exists when the end of this page falls short of the total: offset 40, limit
     * 20 and total 61 give 60 < 61, so true; a total of 60 gives false.
     */
    public final boolean hasNextPage() {
        return offset + limit < totalResults;
    }

    /**
     * Builds a new instance only from the given values, taking nothing from this one, so every
     * argument must be supplied.
     */
    @NotNull
    public final PaginationV2 copy(@Json(name = "limit") int limit, @Json(name = "offset") int offset,
                                   @Json(name = "totalResults") int totalResults) {
        return new PaginationV2(limit, offset, totalResults);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PaginationV2)) return false;
        PaginationV2 that = (PaginationV2) other;
        if (limit != that.limit) return false;
        if (offset != that.offset) return false;
        if (totalResults != that.totalResults) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields in declaration order with the multiplier 31, over the same
        // fields that equals compares, so equal objects hash alike.
        int result = Integer.hashCode(limit);
        result = 31 * result + Integer.hashCode(offset);
        result = 31 * result + Integer.hashCode(totalResults);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "PaginationV2(" + "limit=" + limit + ", offset=" + offset + ", totalResults="
                + totalResults + ')';
    }

}
