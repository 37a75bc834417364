package com.evrinex.bim.docs.data.model.base;

/**
 * Passes all four page values unchanged to PaginationPageBase and adds no state.
 */
abstract class PaginationPageData extends PaginationPageBase {
    PaginationPageData(Integer offset, Integer limit, Integer total, Integer totalResults) {
        super(offset, limit, total, totalResults);
    }
}
