/*
 * Keeps the one entity of a point creation request and computes toString, equals and hashCode from
 * it alone. The constructor's null check is what allows equals and hashCode to call the entity
 * without guards.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;

/**
 * Value fields, equality of CreatePointRequest.
 */
abstract class $$AutoValue_CreatePointRequest extends CreatePointRequest {
    private final PointEntity entity;

    $$AutoValue_CreatePointRequest(
            PointEntity entity) {
        if (entity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = entity;
    }

    @Override
    public PointEntity getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "CreatePointRequest{"
                + "entity=" + entity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other request's getter, so equal entities make any two
        // CreatePointRequest objects equal.
        if (o instanceof CreatePointRequest) {
            CreatePointRequest that = (CreatePointRequest) o;
            return this.entity.equals(that.getEntity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // The hash equals 1000003 XOR entity.hashCode(). With an entity hash of 0 the result is
        // 1000003.
        h$ *= 1000003;
        h$ ^= entity.hashCode();
        return h$;
    }
}
