/*
 * Holds the single entity of an RFI creation request and bases toString, equals and hashCode on
 * it. A null entity is refused at construction, so equals and hashCode need no null checks.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;

/**
 * Value fields, equality of CreateRfiRequest.
 */
abstract class $$AutoValue_CreateRfiRequest extends CreateRfiRequest {
    private final RfiEntity entity;

    $$AutoValue_CreateRfiRequest(
            RfiEntity entity) {
        if (entity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = entity;
    }

    @Override
    public RfiEntity getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "CreateRfiRequest{"
                + "entity=" + entity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds for any CreateRfiRequest whose getEntity() equals this entity.
        if (o instanceof CreateRfiRequest) {
            CreateRfiRequest that = (CreateRfiRequest) o;
            return this.entity.equals(that.getEntity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // The result is 1000003 XOR the entity hash. For example, a hash of 0 gives 1000003.
        h$ *= 1000003;
        h$ ^= entity.hashCode();
        return h$;
    }
}
