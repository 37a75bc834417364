package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

/**
 * A wrapper for paginated collections.
 */
public abstract class PaginatedResponse2 {

    /**
     * Checks whether more records exist beyond the current page.
     *
     * @return true if the record count exceeds offset plus limit, otherwise false
     */
    public boolean hasNextPage() {
        // If a value is missing, it is logged and false is returned, so callers stop paging
        // instead of looping.
        PaginationMetadata paging = getPaginationMetadata();

        if (paging != null) {
            PaginationPage pagination = paging.getPagination();
            Integer recordCount = paging.getRecordCount();
            if (pagination != null) {
                // record_count is preferred; the page total is only used when it is absent.
                if (recordCount == null) {
                    recordCount = pagination.getTotal();
                }

                if (recordCount != null) {
                    Integer limit = pagination.getLimit();
                    Integer offset = pagination.getOffset();
                    if (limit != null && offset != null) {
                        // Example: offset 40, limit 20, records 75 gives 75 > 60, so true; with 60
                        // records the answer is false.
                        return recordCount > (limit + offset);
                    }
                }
            }
        }

        timber.log.Timber.w("Missing pagination parameters, metadata: %s", paging);
        return false;
    }

    /**
     * Return the total number of records/elements in this collection. It will try to return
     * the 'record_count' field first. If it is not set, then it will return the PaginationPage 'total' field.
     * <p>
     * Warning: the list might have less elements than what is returned by this method as
     * the list might be only a subset of all the data.
     *
     * @return integer representing the number of records in the collection
     */
    public int getResultCount() {
        PaginationMetadata paging = getPaginationMetadata();

        if (paging != null) {
            // Prefer the record_count field over the page total.
            Integer recordCount = paging.getRecordCount();
            if (recordCount != null) {
                return recordCount;
            }

            PaginationPage pagination = paging.getPagination();
            if (pagination != null) {
                Integer totalCount = pagination.getTotal();
                if (totalCount != null) {
                    return totalCount;
                }
            }
        }
        // Returns 0 when there is no count at all, the same as an empty collection.
        return 0;
    }

    /**
     * Return the {@link PaginationMetadata} of the paginated response.
     *
     * @return {@link PaginationMetadata} of the paginated response
     */
    @Nullable
    public abstract PaginationMetadata getPaginationMetadata();

    /** Names the issue sync uses. */
    public boolean hasMore() {
        return hasNextPage();
    }

    public int getTotalCount() {
        return getResultCount();
    }
}
