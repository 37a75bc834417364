/*
 * Holds the one entity of a field issue creation request and bases toString, equals and hashCode
 * on that entity alone. The constructor's null check lets the other methods call entity methods
 * without guards.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;

/**
 * Value fields, equality of CreateFieldIssueRequest.
 */
abstract class $$AutoValue_CreateFieldIssueRequest extends CreateFieldIssueRequest {
    private final FieldIssueEntity entity;

    $$AutoValue_CreateFieldIssueRequest(
            FieldIssueEntity entity) {
        if (entity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = entity;
    }

    @Override
    public FieldIssueEntity getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "CreateFieldIssueRequest{"
                + "entity=" + entity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CreateFieldIssueRequest with an equal entity counts as equal, whatever its concrete
        // class.
        if (o instanceof CreateFieldIssueRequest) {
            CreateFieldIssueRequest that = (CreateFieldIssueRequest) o;
            return this.entity.equals(that.getEntity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // The result is 1000003 XOR the entity hash. For example, an entity hashing to 0 gives
        // 1000003.
        h$ *= 1000003;
        h$ ^= entity.hashCode();
        return h$;
    }
}
