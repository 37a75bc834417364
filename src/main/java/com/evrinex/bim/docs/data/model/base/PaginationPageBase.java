/*
 * Stores the four nullable page values and gives PaginationPage value semantics. equals compares
 * every field against another PaginationPage through its getters. hashCode mixes the same four
 * fields, so equal pages hash alike.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

/**
 * Value implementation of {@link PaginationPage}.
 */
abstract class PaginationPageBase extends PaginationPage {
    private final Integer offset;
    private final Integer limit;
    private final Integer total;
    private final Integer totalResults;

    PaginationPageBase(@Nullable Integer offset, @Nullable Integer limit, @Nullable Integer total, @Nullable Integer totalResults) {
        this.offset = offset;
        this.limit = limit;
        this.total = total;
        this.totalResults = totalResults;
    }

    @Override
    @Nullable
    public Integer getLimit() {
        return limit;
    }

    @Override
    @Nullable
    public Integer getOffset() {
        return offset;
    }

    @Override
    @Nullable
    public Integer getTotal() {
        return total;
    }

    @Override
    @Nullable
    public Integer getTotalResults() {
        return totalResults;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PaginationPage, not only this class, so pages from another implementation
        // with the same four values count as equal. A null field matches only null.
        if (o instanceof PaginationPage) {
            PaginationPage that = (PaginationPage) o;
            return ((this.offset == null) ? (that.getOffset() == null) : this.offset.equals(that.getOffset()))
                    && ((this.limit == null) ? (that.getLimit() == null) : this.limit.equals(that.getLimit()))
                    && ((this.total == null) ? (that.getTotal() == null) : this.total.equals(that.getTotal()))
                    && ((this.totalResults == null) ? (that.getTotalResults() == null) : this.totalResults.equals(that.getTotalResults()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
        // using 0 for null. Adding a field here also requires adding it to equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (offset == null) ? 0 : this.offset.hashCode();
        h$ *= 1000003;
        h$ ^= (limit == null) ? 0 : this.limit.hashCode();
        h$ *= 1000003;
        h$ ^= (total == null) ? 0 : this.total.hashCode();
        h$ *= 1000003;
        h$ ^= (totalResults == null) ? 0 : this.totalResults.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Shows each field by name, with absent values printed as "null".
        return "PaginationPage{"
                + "offset=" + offset + ", "
                + "limit=" + limit + ", "
                + "total=" + total + ", "
                + "totalResults=" + totalResults
                + "}";
    }
}
