/*
 * The concrete class that the field issue JSON adapter builds on read. Its constructor hands the
 * entity to the parent's null check.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;

/**
 * Concrete CreateFieldIssueRequest.
 */
final class AutoValue_CreateFieldIssueRequest extends $AutoValue_CreateFieldIssueRequest {
    AutoValue_CreateFieldIssueRequest(FieldIssueEntity entity) {
        super(entity);
    }
}
