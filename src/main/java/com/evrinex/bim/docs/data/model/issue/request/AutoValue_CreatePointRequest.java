/*
 * The final class created when a point request is read from JSON. The entity goes up to the null
 * check.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;

/**
 * Concrete CreatePointRequest.
 */
final class AutoValue_CreatePointRequest extends $AutoValue_CreatePointRequest {
    AutoValue_CreatePointRequest(PointEntity entity) {
        super(entity);
    }
}
