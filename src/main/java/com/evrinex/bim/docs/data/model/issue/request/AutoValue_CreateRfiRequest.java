/*
 * The concrete class built when reading an RFI request. Construction forwards the entity to the
 * null check.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;

/**
 * Concrete CreateRfiRequest.
 */
final class AutoValue_CreateRfiRequest extends $AutoValue_CreateRfiRequest {
    AutoValue_CreateRfiRequest(RfiEntity entity) {
        super(entity);
    }
}
