/*
 * Holds one page of LBS v2 results: a pagination descriptor and the list of entities. Both are
 * required, and a null for either throws in the constructor. The descriptor is exposed as
 * metadata() but labelled "pagination" in toString and JSON. Equality compares both values against
 * any LbsV2Response.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.evrinex.bim.docs.data.model.base.PaginationPage;

import java.util.List;
import java.util.Objects;

abstract class LbsV2ResponseBase extends LbsV2Response {

    private final PaginationPage pagination;
    private final List<LbsEntityInsertionOnlyV2> results;

    LbsV2ResponseBase(PaginationPage pagination, List<LbsEntityInsertionOnlyV2> results) {
        Objects.requireNonNull(pagination, "Null pagination");
        this.pagination = pagination;
        Objects.requireNonNull(results, "Null results");
        // The list is kept as given and is not copied.
        this.results = results;
    }

    @Override
    public PaginationPage metadata() {
        return pagination;
    }

    @Override
    public List<LbsEntityInsertionOnlyV2> entities() {
        return results;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LbsV2Response) {
            LbsV2Response that = (LbsV2Response) o;
            return this.pagination.equals(that.metadata())
                    && this.results.equals(that.entities());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= pagination.hashCode();
        h *= 1000003;
        // The list hash depends on element order, which matches the order-sensitive comparison in
        // equals.
        h ^= results.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LbsV2Response{"
                + "pagination=" + pagination + ", "
                + "results=" + results
                + "}";
    }

}
