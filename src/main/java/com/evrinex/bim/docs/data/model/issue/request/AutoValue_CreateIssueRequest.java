/*
 * The final class instantiated when an issue request is read from JSON. The entity is passed up to
 * the null check.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;

/**
 * Concrete CreateIssueRequest.
 */
final class AutoValue_CreateIssueRequest extends $AutoValue_CreateIssueRequest {
    AutoValue_CreateIssueRequest(IssueEntity entity) {
        super(entity);
    }
}
