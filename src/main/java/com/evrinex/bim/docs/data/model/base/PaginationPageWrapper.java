package com.evrinex.bim.docs.data.model.base;

/**
 * Forwards the page and record count unchanged to PaginationMetadataBase's constructor.
 */
abstract class PaginationPageWrapper extends PaginationMetadataBase {
    PaginationPageWrapper(PaginationPage pagination, Integer recordCount) {
        super(pagination, recordCount);
    }
}
